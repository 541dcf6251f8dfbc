package com.selvovo.rapid.drill.function.utils

import android.os.Environment
import android.os.StatFs

/**
 * Size of the internal storage (the data partition), read from StatFs.
 */
object StorageSpace {
    @JvmStatic
    fun getTotalBytes(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    @JvmStatic
    fun getAvailableBytes(): Long = StatFs(Environment.getDataDirectory().path).availableBytes
}
