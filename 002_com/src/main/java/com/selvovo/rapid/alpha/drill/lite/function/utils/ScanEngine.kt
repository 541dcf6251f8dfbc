package com.selvovo.rapid.alpha.drill.lite.function.utils

import com.selvovo.rapid.drill.function.utils.StorageHelper

/**
 * Storage figures for the tool-box tab: a snapshot of the device storage and size texts.
 */
object ScanEngine {

    class Amount(val bytes: Long)

    /**
     * A size split into its number (prefix) and unit (suffix), e.g. "1.2" and "GB".
     */
    class Status(val prefix: String, val suffix: String)

    data class ScanProgress(val used: Amount, val total: Amount, val free: Amount, val percent: Int)

    fun currentProgress(): ScanProgress {
        val info = StorageHelper.getStorageInfo()
        return ScanProgress(
            used = toAmount(info.used.bytes),
            total = toAmount(info.total.bytes),
            free = toAmount(info.available.bytes),
            percent = info.percent
        )
    }

    fun pickStatus(bytes: Long): Status {
        val text = StorageHelper.formatSize(bytes)
        return Status(text.size, text.unit)
    }

    fun toAmount(bytes: Long): Amount = Amount(bytes)
}
