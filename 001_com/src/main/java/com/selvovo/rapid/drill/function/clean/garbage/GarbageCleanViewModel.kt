package com.selvovo.rapid.drill.function.clean.garbage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvovo.rapid.drill.function.base.BaseViewModel
import com.torsavio.library.common.utils.GarbageScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Scans for junk with GarbageScanner and deletes what the scan found, both on the IO dispatcher.
 */
class GarbageCleanViewModel : BaseViewModel() {
    val junkFiles = MutableLiveData<List<File>>()

    /** Bytes actually freed by the clean. */
    val cleanedSize = MutableLiveData<Long>()

    fun scan() {
        viewModelScope.launch(Dispatchers.IO) {
            junkFiles.postValue(GarbageScanner.findFiles())
        }
    }

    fun clean() {
        val files = junkFiles.value ?: emptyList()
        viewModelScope.launch(Dispatchers.IO) {
            var freed = 0L
            files.forEach { file ->
                val size = file.length()
                if (file.delete()) {
                    freed += size
                }
            }
            cleanedSize.postValue(freed)
        }
    }
}
