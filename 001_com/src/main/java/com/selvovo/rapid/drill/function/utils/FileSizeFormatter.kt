/*
 * Turns a byte count into a number string and a unit suffix using 1000-based steps; formatSize
 * joins the two parts without a space.
 */
package com.selvovo.rapid.drill.function.utils

import java.text.DecimalFormat

object FileSizeFormatter {
    fun formatSize(size: Long, forceDecimal: Boolean): String {
        val split = formatSizeParts(size, forceDecimal)
        return split[0] + split[1]
    }

    fun formatSizeParts(size: Long, forceDecimal: Boolean): Array<String?> {
        // Pattern "0" rounds to a whole number when forceDecimal is true; otherwise one fractional
        // digit is kept, so 1500 bytes gives "1.5" and "KB", and 512 gives "512.0" and "B".
        val outputBuilder = if(forceDecimal) { DecimalFormat("0") } else { DecimalFormat("0.0") }
        val split = arrayOfNulls<String>(2)
        if (size <= 0) {
            split[0] = "0"
            split[1] = "B"
            return split
        }
        if (size < 1000) {
            split[0] = outputBuilder.format(size)
            split[1] = "B"
            return split
        }
        if (size < 1000 * 1000) {
            split[0] = outputBuilder.format(size / 1000f)
            split[1] = "KB"
            return split
        }
        if (size < 1000 * 1000 * 1000) {
            split[0] = outputBuilder.format(size * 1f / (1000 * 1000))
            split[1] = "MB"
            return split
        }
        // From 1000 MB up, the pattern is "0.0" without grouping whatever forceDecimal says, so
        // 2500000000 gives "2.5" and "GB".
        split[0] = DecimalFormat("0.0").apply { isGroupingUsed = false }
            .format(size * 1f / (1000 * 1000 * 1000))
        split[1] = "GB"
        return split
    }
}
