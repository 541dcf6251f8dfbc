package com.selvovo.rapid.drill.function.utils

/**
 * Storage figures of the device (see StorageHelper) in the form the 001 screens read, and size texts.
 */
object StorageUtils {

    class Size(private val bytes: Long) {
        fun bytes(): Long = bytes
    }

    class SizeParts(private val value: String, private val unit: String) {
        fun value(): String = value
        fun unit(): String = unit
    }

    /**
     * Used, total and free storage and the used percent. sizes() is the total.
     */
    class StorageStats(private val used: Size, private val total: Size, private val free: Size, private val percent: Int) {
        fun sizes(): Size = total
        fun percent(): Int = percent
    }

    @JvmStatic
    fun stats(): StorageStats {
        val info = StorageHelper.getStorageInfo()
        return StorageStats(
            formatBytes(info.used.bytes),
            formatBytes(info.total.bytes),
            formatBytes(info.available.bytes),
            info.percent
        )
    }

    @JvmStatic
    fun formatSizeParts(bytes: Long): SizeParts {
        val text = StorageHelper.formatSize(bytes)
        return SizeParts(text.size, text.unit)
    }

    @JvmStatic
    fun formatBytes(bytes: Long): Size = Size(bytes)

    @JvmStatic
    fun formatSize(bytes: Long, forceDecimal: Boolean): String = FileSizeFormatter.formatSize(bytes, forceDecimal)
}
