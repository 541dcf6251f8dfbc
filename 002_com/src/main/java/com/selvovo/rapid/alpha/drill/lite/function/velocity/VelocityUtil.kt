package com.selvovo.rapid.alpha.drill.lite.function.velocity

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvovo.rapid.drill.function.velocity.SpeedTestState
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * The one speed measurement of the app, shared by the speed test page and the home speed card.
 * It measures against the server named by the system property "velocity.url" (a base URL such as
 * http://127.0.0.1:8686): delay is the time of a small request (GET /ping, the fastest of 3),
 * download and upload are bytes per second of a real transfer (GET /download?bytes=N,
 * POST /upload). Each finished item is stored in SpeedTestState; every step is reported on the
 * main thread through steps().
 */
object VelocityUtil {

    private const val URL_SETTING = "velocity.url"
    private const val DEFAULT_URL = "http://127.0.0.1:8686"

    const val ITEM_DELAY = 0
    const val ITEM_DOWNLOAD = 1
    const val ITEM_UPLOAD = 2
    /** The whole test: status 1 when it starts, 2 when it ends, 0 when stopped. */
    const val ITEM_ALL = 3

    const val STATUS_EMPTY = 0
    const val STATUS_LOADING = 1
    const val STATUS_DONE = 2

    private const val PINGS = 3
    private const val DOWNLOAD_BYTES = 4L * 1024 * 1024
    private const val UPLOAD_BYTES = 2 * 1024 * 1024
    private const val TIMEOUT_MS = 10_000
    private const val MB = 1024.0 * 1024.0

    class Step(val item: Int, val status: Int, val value: String)

    private val mainHandler = Handler(Looper.getMainLooper())
    private val steps = MutableLiveData<Step>()

    @Volatile
    private var baseUrl: String = readSetting()

    @Volatile
    private var worker: Thread? = null

    fun steps(): LiveData<Step> = steps

    /**
     * Reads the server setting again, so a test started afterwards measures against it.
     */
    fun refresh() {
        baseUrl = readSetting()
    }

    fun baseUrl(): String = baseUrl

    /**
     * Drops what an unfinished test left in SpeedTestState. A running test and a complete result
     * are kept.
     */
    fun reset() {
        if (!isRunning() && !SpeedTestState.hasResult()) {
            SpeedTestState.clear()
        }
    }

    fun isRunning(): Boolean = worker != null

    /**
     * Starts a test unless one is running. Its steps arrive through steps(), the first (the whole
     * test loading) at once when called on the main thread.
     */
    fun start() {
        if (worker != null) return
        val base = baseUrl
        val thread = Thread({ run(base) }, "velocity-test")
        worker = thread
        SpeedTestState.clear()
        emitNow(Step(ITEM_ALL, STATUS_LOADING, ""))
        thread.start()
    }

    /**
     * Stops the running test; its remaining steps are not reported.
     */
    fun stop() {
        val thread = worker ?: return
        worker = null
        thread.interrupt()
        emitNow(Step(ITEM_ALL, STATUS_EMPTY, ""))
    }

    private fun run(base: String) {
        val me = Thread.currentThread()
        emit(me, ITEM_DELAY, STATUS_LOADING, "")
        // The fastest of a few pings, so a first connection's setup does not count as delay.
        val delay = measure { (1..PINGS).minOf { measureDelay(base) } }
        record(me, ITEM_DELAY, delay?.toString())

        emit(me, ITEM_DOWNLOAD, STATUS_LOADING, "")
        val download = measure { measureDownload(base, DOWNLOAD_BYTES) }
        record(me, ITEM_DOWNLOAD, download?.let { formatSpeed(it) })

        emit(me, ITEM_UPLOAD, STATUS_LOADING, "")
        val upload = measure { measureUpload(base, UPLOAD_BYTES) }
        record(me, ITEM_UPLOAD, upload?.let { formatSpeed(it) })

        mainHandler.post {
            if (worker === me) {
                worker = null
                steps.value = Step(ITEM_ALL, STATUS_DONE, "")
            }
        }
    }

    /**
     * Stores a finished item (null: it failed and stays empty) and reports it, unless the test
     * was stopped meanwhile.
     */
    private fun record(thread: Thread, item: Int, value: String?) {
        if (worker !== thread) return
        val text = value ?: ""
        when (item) {
            ITEM_DELAY -> SpeedTestState.setDelay(text)
            ITEM_DOWNLOAD -> SpeedTestState.setDownload(text)
            ITEM_UPLOAD -> SpeedTestState.setUpload(text)
        }
        emit(thread, item, if (value != null) STATUS_DONE else STATUS_EMPTY, text)
    }

    private fun <T> measure(block: () -> T): T? {
        return try {
            block()
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Milliseconds from sending GET /ping to the end of its answer.
     */
    private fun measureDelay(base: String): Long {
        val start = System.nanoTime()
        val connection = open("$base/ping")
        try {
            readAll(connection)
        } finally {
            connection.disconnect()
        }
        return (System.nanoTime() - start) / 1_000_000
    }

    /**
     * Bytes per second of GET /download: the bytes actually received over the time they took.
     */
    fun measureDownload(base: String, bytes: Long): Double {
        val start = System.nanoTime()
        val connection = open("$base/download?bytes=$bytes")
        val received = try {
            readAll(connection)
        } finally {
            connection.disconnect()
        }
        return perSecond(received, System.nanoTime() - start)
    }

    /**
     * Bytes per second of POST /upload: the bytes the server says it read over the time the
     * transfer took.
     */
    private fun measureUpload(base: String, bytes: Int): Double {
        val start = System.nanoTime()
        val connection = open("$base/upload")
        val taken = try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setFixedLengthStreamingMode(bytes)
            val chunk = ByteArray(64 * 1024)
            connection.outputStream.use { out ->
                var left = bytes
                while (left > 0) {
                    val n = minOf(chunk.size, left)
                    out.write(chunk, 0, n)
                    left -= n
                }
            }
            val answer = connection.inputStream.use { it.readBytes() }
            String(answer, Charsets.US_ASCII).trim().toLongOrNull()
                ?: throw IOException("bad upload answer")
        } finally {
            connection.disconnect()
        }
        return perSecond(taken, System.nanoTime() - start)
    }

    /**
     * Bytes over nanoseconds as bytes per second; a zero time counts as one nanosecond.
     */
    private fun perSecond(bytes: Long, nanos: Long): Double = bytes * 1_000_000_000.0 / maxOf(nanos, 1L)

    /**
     * Bytes per second as MB/s text with two decimals, e.g. 13107200.0 gives "12.50".
     */
    private fun formatSpeed(bytesPerSecond: Double): String =
        String.format(Locale.US, "%.2f", bytesPerSecond / MB)

    private fun open(url: String): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        connection.useCaches = false
        return connection
    }

    private fun readAll(connection: HttpURLConnection): Long {
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            throw IOException("HTTP " + connection.responseCode)
        }
        val buffer = ByteArray(64 * 1024)
        var total = 0L
        connection.inputStream.use { input ->
            while (true) {
                if (Thread.currentThread().isInterrupted) throw IOException("stopped")
                val n = input.read(buffer)
                if (n < 0) break
                total += n
            }
        }
        return total
    }

    private fun readSetting(): String =
        (System.getProperty(URL_SETTING)?.takeIf { it.isNotBlank() } ?: DEFAULT_URL).trimEnd('/')

    /**
     * Reports a step of the test run by this thread; a stopped test reports nothing more.
     */
    private fun emit(thread: Thread, item: Int, status: Int, value: String) {
        val step = Step(item, status, value)
        mainHandler.post {
            if (worker === thread) steps.value = step
        }
    }

    private fun emitNow(step: Step) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            steps.value = step
        } else {
            mainHandler.post { steps.value = step }
        }
    }
}
