/*
 * Appends text and applies every given span over exactly the appended range, so appending "abc" to
 * a 5-character builder spans 5 to 8.
 */
package app.ext

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * 追加文字并统一设置 span。
 *
 * @param flags 默认使用 [Spanned.SPAN_EXCLUSIVE_EXCLUSIVE]
 */
fun SpannableStringBuilder.appendWithSpans(
    content: CharSequence,

    array: Array<out Any>,

    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
) {
    val spanStart = length
    append(content)
    for (i in array) {
        setSpan(i, spanStart, length, flags)
    }
}
