/*
 * Builds all numbers for the cleaner screen in one scan call and posts them to three LiveData;
 * postValue lets scan run on any thread. The summary is a random byte count drawn between 30% and
 * 80% of the size from StorageUtils.stats. The second StorageStats is computed from StorageInfo
 * total and free bytes.
 */
package app.clean

import androidx.lifecycle.MutableLiveData
import com.selvovo.rapid.drill.function.base.FreeWifiConnectViewModel
import com.selvovo.rapid.drill.function.utils.StorageInfo
import com.selvovo.rapid.drill.function.utils.StorageUtils
import com.selvovo.rapid.drill.function.utils.StorageUtils.StorageStats

class CleanerViewModel : FreeWifiConnectViewModel() {
    val storageStats = MutableLiveData<StorageStats>()
    val scanResult = MutableLiveData<StorageStats>()
    val summaryText = MutableLiveData<String>()
    fun scan() {
        val stats = StorageUtils.stats()

        val min = (stats.sizes().bytes() * 0.3).toLong()
        val max = (stats.sizes().bytes() * 0.8).toLong()

        // For a size of 10,000 bytes the range is 3,000..8,000, so repeated scans give different
        // summaries.
        val scanSize = (min..max).random();

        val formatted = StorageUtils.formatSizeParts(scanSize);

        val totalBytes = StorageInfo.totalBytes()
        val usedBytes = totalBytes - StorageInfo.freeBytes()

        val stats2 = StorageStats(
            StorageUtils.formatBytes(usedBytes),
            StorageUtils.formatBytes(totalBytes),
            StorageUtils.formatBytes(totalBytes - usedBytes),
            (usedBytes * 100 / totalBytes).toInt()
        )
        summaryText.postValue(formatted.value() + formatted.unit())

        storageStats.postValue(stats)
        scanResult.postValue(stats2)

    }
}
