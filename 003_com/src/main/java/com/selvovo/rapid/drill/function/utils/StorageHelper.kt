package com.selvovo.rapid.drill.function.utils

import android.os.Environment
import android.os.StatFs

/**
 * Storage figures of the whole device: the internal storage plus a separate (not emulated)
 * external storage when one is mounted.
 */
object StorageHelper {

    class Size(val bytes: Long)

    class SizeText(val size: String, val unit: String)

    class StorageInfo(val used: Size, val total: Size, val available: Size, val percent: Int)

    @JvmStatic
    fun getStorageInfo(): StorageInfo {
        var total = StorageSpace.getTotalBytes()
        var available = StorageSpace.getAvailableBytes()
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED && !Environment.isExternalStorageEmulated()) {
            val external = StatFs(Environment.getExternalStorageDirectory().path)
            total += external.totalBytes
            available += external.availableBytes
        }
        val used = total - available
        return StorageInfo(toSize(used), toSize(total), toSize(available), percentOf(used, total))
    }

    /**
     * 1000-based, as FileSizeFormatter: 1234 gives "1.2" and "KB".
     */
    @JvmStatic
    fun formatSize(bytes: Long): SizeText {
        val parts = FileSizeFormatter.formatSizeParts(bytes, false)
        return SizeText(parts[0] ?: "0", parts[1] ?: "B")
    }

    @JvmStatic
    fun toSize(bytes: Long): Size = Size(bytes)

    /**
     * Whole percent, truncated; 0 when the total is 0.
     */
    @JvmStatic
    fun percentOf(part: Long, total: Long): Int = if (total <= 0) 0 else (part * 100 / total).toInt()
}
