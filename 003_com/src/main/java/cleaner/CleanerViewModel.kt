/*
 * Builds the figures for the cleaner screen in refreshStats: a size label, the StorageHelper
 * storage info, and a second info computed from StorageSpace byte counts. All three are sent with
 * postValue, so the method can run off the main thread and observers receive the latest values.
 */
package cleaner

import androidx.lifecycle.MutableLiveData
import com.selvovo.rapid.drill.function.base.BaseViewModel
import com.selvovo.rapid.drill.function.utils.StorageSpace
import com.selvovo.rapid.drill.function.utils.StorageHelper
import kotlin.random.Random

class CleanerViewModel : BaseViewModel() {

    val totalStorage = MutableLiveData<StorageHelper.StorageInfo>()
    val usedStorage = MutableLiveData<StorageHelper.StorageInfo>()
    val summary = MutableLiveData<String>()

    fun refreshStats() {
        val total = StorageHelper.getStorageInfo()
        // random amount between 30% and 80% of the total size
        val randomUsed = (
            LongRange(
                (total.total.bytes * 0.3).toLong(),
                (total.total.bytes * 0.8).toLong()
            )).random(
            Random
        )
        // The summary text is this random amount, not a measured figure. For example, with a 100
        // GB total, randomUsed falls between 30 and 80 GB and is formatted as a size plus unit.
        val randomSize = StorageHelper.formatSize(randomUsed)
        val internalTotal = StorageSpace.getTotalBytes()
        val internalAvailable = StorageSpace.getAvailableBytes()
        val internalUsed = internalTotal - internalAvailable
        // The percent uses Long integer math and truncates, so 48 used of 128 gives 37. A zero
        // internalTotal throws an ArithmeticException here.
        val trashStorage = StorageHelper.StorageInfo(
            StorageHelper.toSize(internalUsed),
            StorageHelper.toSize(internalTotal),
            StorageHelper.toSize(internalAvailable),
            (internalUsed * 100 / internalTotal).toInt()
        )
        summary.postValue("${randomSize.size}${randomSize.unit}")
        totalStorage.postValue(total)
        usedStorage.postValue(trashStorage)
    }

}
