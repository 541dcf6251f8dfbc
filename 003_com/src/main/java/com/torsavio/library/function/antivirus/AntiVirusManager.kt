package com.torsavio.library.function.antivirus

import android.content.Context
import android.util.Log
import com.selvovo.rapid.alpha.drill.lite.function.antivirus.VirusChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the virus scan of the antivirus pages. The scan asks the check service (VirusChecker) about
 * the installed non-system packages, adds the package names of the list resource it is given, then
 * goes through the installed packages one step each. The kill pass goes through what was found.
 * Callbacks run on the main thread; release() stops a running pass.
 */
class AntiVirusManager private constructor() {

    companion object {
        private const val TAG = "AntiVirusManager"
        private const val SCAN_STEP_MILLIS = 20L
        private const val KILL_STEPS = 20
        private const val KILL_STEP_MILLIS = 100L

        val instance = AntiVirusManager()
    }

    private val scope = MainScope()
    private var job: Job? = null
    private var clean = false

    /** True when the last finished scan found nothing. */
    fun isClean(): Boolean = clean

    /**
     * [onStep] gets every package with those checked so far marked, how many are checked and the
     * percent (below 100); [onDone] gets the labels of the flagged packages.
     */
    fun scan(
        context: Context,
        listRes: Int,
        onStep: (items: List<ScanItem>, checked: Int, progress: Int) -> Unit,
        onDone: (found: List<String>) -> Unit
    ) {
        release()
        job = scope.launch {
            val pm = context.packageManager
            val packages = withContext(Dispatchers.IO) { VirusChecker.getInstalledPackages2()?.filterNotNull() ?: emptyList() }
            val flagged = withContext(Dispatchers.IO) { serverVerdict() + readList(context, listRes) }
            val labels = withContext(Dispatchers.IO) {
                packages.map { it.applicationInfo?.loadLabel(pm)?.toString() ?: it.packageName }
            }
            val found = ArrayList<String>()
            packages.forEachIndexed { index, info ->
                if (!VirusChecker.isSystemApp(info) && info.packageName in flagged) {
                    found.add(labels[index])
                }
                val items = labels.mapIndexed { i, label -> ScanItem(label, i <= index) }
                onStep(items, index + 1, (index + 1) * 100 / (packages.size + 1))
                delay(SCAN_STEP_MILLIS)
            }
            clean = found.isEmpty()
            onDone(found)
        }
    }

    /** Goes through [found] in [KILL_STEPS] steps; [onStep] gets the label in hand and the percent (last 100). */
    fun kill(found: List<String>, onStep: (status: String?, progress: Int) -> Unit) {
        release()
        job = scope.launch {
            for (step in 0 until KILL_STEPS) {
                val status = if (found.isEmpty()) null else found[step * found.size / KILL_STEPS]
                delay(KILL_STEP_MILLIS)
                onStep(status, (step + 1) * 100 / KILL_STEPS)
            }
        }
    }

    fun release() {
        job?.cancel()
        job = null
    }

    /** Package names the check service flags; none when it cannot be reached. */
    private fun serverVerdict(): Set<String> {
        return try {
            VirusChecker.checkVirus().packages.mapNotNull { it.packageName }.toSet()
        } catch (e: Exception) {
            Log.w(TAG, "check service: $e")
            emptySet()
        }
    }

    /** The list resource: one package name a line, '#' starts a comment. */
    private fun readList(context: Context, listRes: Int): Set<String> {
        return try {
            context.resources.openRawResource(listRes).bufferedReader().use { reader ->
                reader.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.toSet()
            }
        } catch (e: Exception) {
            Log.w(TAG, "list $listRes: $e")
            emptySet()
        }
    }
}
