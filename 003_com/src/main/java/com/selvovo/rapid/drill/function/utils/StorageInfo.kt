package com.selvovo.rapid.drill.function.utils

/**
 * Internal storage size in bytes.
 */
object StorageInfo {
    @JvmStatic
    fun totalBytes(): Long = StorageSpace.getTotalBytes()

    @JvmStatic
    fun freeBytes(): Long = StorageSpace.getAvailableBytes()
}
