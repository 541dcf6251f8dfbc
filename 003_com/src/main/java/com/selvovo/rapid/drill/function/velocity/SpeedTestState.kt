package com.selvovo.rapid.drill.function.velocity

import kotlin.math.roundToLong

/**
 * The last speed test result (texts as shown: delay in ms, download and upload in MB/s), filled
 * item by item by the running test (VelocityUtil) and read by the home speed card and the result
 * page. Empty texts mean "not measured".
 */
object SpeedTestState {

    @Volatile
    private var delay = ""

    @Volatile
    private var download = ""

    @Volatile
    private var upload = ""

    fun delayText(): String = delay

    fun downloadText(): String = download

    fun uploadText(): String = upload

    /**
     * True once all three items of one test were measured.
     */
    fun hasResult(): Boolean = delay.isNotEmpty() && download.isNotEmpty() && upload.isNotEmpty()

    /**
     * The broadband the download speed equals, in Mbit/s: MB/s times 8, e.g. "12.50" gives "100M".
     */
    fun bandwidthText(): String {
        val mbPerSecond = download.toDoubleOrNull() ?: 0.0
        return "${(mbPerSecond * 8).roundToLong()}M"
    }

    fun setDelay(text: String) {
        delay = text
    }

    fun setDownload(text: String) {
        download = text
    }

    fun setUpload(text: String) {
        upload = text
    }

    fun clear() {
        delay = ""
        download = ""
        upload = ""
    }
}
