/*
 * Builds the status line and the two progress snapshots for the antivirus screen. runScan reads
 * one snapshot from ScanEngine, derives a random byte count from it to pick a status, builds a
 * second snapshot from MemoryInfo, then posts all three values to LiveData.
 */
package app.antivirus

import androidx.lifecycle.MutableLiveData
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import com.selvovo.rapid.alpha.drill.lite.function.utils.MemoryInfo
import com.selvovo.rapid.alpha.drill.lite.function.utils.ScanEngine
import com.selvovo.rapid.alpha.drill.lite.function.utils.ScanEngine.ScanProgress
import kotlin.random.Random

class AntiVirusViewModel2 : BaseViewModel() {

    val firstProgress = MutableLiveData<ScanProgress>()
    val secondProgress = MutableLiveData<ScanProgress>()
    val statusText = MutableLiveData<String>()

    fun runScan() {
        val firstSnapshot = ScanEngine.currentProgress()
        val random = Random
        // Random amount between 30% and 80% of the used bytes
        val statusBytes = (
            (firstSnapshot.used.bytes * 0.3).toLong()..(firstSnapshot.used.bytes * 0.8).toLong()
        ).random(random)
        // For example, 1,000,000 used bytes give a draw from 300,000 to 800,000, and pickStatus
        // maps that value to a prefix and a suffix.
        val updatedStatus = ScanEngine.pickStatus(statusBytes)
        val total = MemoryInfo.totalBytes()
        val free = MemoryInfo.freeBytes()
        // With total 8000 and free 2000, used is 6000 and percent is 75. Multiplying before
        // dividing keeps integer precision, and a total of 0 would throw on the division.
        val used = total - free
        val secondSnapshot = ScanProgress(
            used = ScanEngine.toAmount(used),
            total = ScanEngine.toAmount(total),
            free = ScanEngine.toAmount(total - used),
            percent = (used * 100 / total).toInt()
        )

        // postValue allows runScan to be called off the main thread, and observers receive the
        // values later on the main thread.
        statusText.postValue("${updatedStatus.prefix}${updatedStatus.suffix}")
        firstProgress.postValue(firstSnapshot)
        secondProgress.postValue(secondSnapshot)
    }
}
