package com.selvovo.rapid.drill.function.clean.video

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvovo.rapid.drill.function.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Finds the video files on external storage and deletes the selected ones. Both run on the IO
 * dispatcher and publish with postValue.
 */
class VideoViewModel : BaseViewModel() {
    private val scanResult = MutableLiveData<VideoScanResult>()

    /** Bytes actually freed by the last clean. */
    private val cleanResult = MutableLiveData<Long>()

    /** Items the next clean deletes. A scan selects everything it found. */
    private val selected = LinkedHashSet<VideoItem>()

    fun getScanResult(): LiveData<VideoScanResult> = scanResult

    fun getCleanResult(): LiveData<Long> = cleanResult

    fun startScan() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = findVideos(Environment.getExternalStorageDirectory())
                .map { VideoItem(it.absolutePath, it.length()) }
            synchronized(selected) {
                selected.clear()
                selected.addAll(items)
            }
            scanResult.postValue(VideoScanResult(items.sumOf { it.size }, items))
        }
    }

    fun select(item: VideoItem) {
        synchronized(selected) { selected.add(item) }
    }

    fun unselect(item: VideoItem) {
        synchronized(selected) { selected.remove(item) }
    }

    /**
     * Deletes the selected files. Only files that were really deleted count towards the freed
     * size.
     */
    fun startClean() {
        val items = synchronized(selected) { selected.toList() }
        viewModelScope.launch(Dispatchers.IO) {
            var freed = 0L
            items.forEach { item ->
                val file = File(item.path)
                val size = file.length()
                if (file.delete()) {
                    freed += size
                }
            }
            synchronized(selected) { selected.removeAll(items.toSet()) }
            cleanResult.postValue(freed)
        }
    }

    private fun findVideos(root: File?): List<File> {
        if (root == null || !root.isDirectory) return emptyList()
        return root.walkTopDown()
            .maxDepth(MAX_DEPTH)
            .filter { it.isFile && it.extension.lowercase() in VIDEO_EXTENSIONS && it.length() > 0 }
            .toList()
    }

    companion object {
        private const val MAX_DEPTH = 12
        private val VIDEO_EXTENSIONS = setOf(
            "mp4", "m4v", "3gp", "3g2", "mkv", "avi", "mov", "webm", "flv", "wmv", "mpg", "mpeg", "rmvb"
        )
    }
}
