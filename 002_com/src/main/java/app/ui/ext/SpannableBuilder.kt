/*
 * Appends text and applies each given span to just the newly appended range.
 */
package app.ui.ext

import android.text.SpannableStringBuilder
import android.text.Spanned

fun SpannableStringBuilder.appendWithSpans(content: CharSequence, array: Array<Any>, flags: Int =
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
    // Start is taken before appending: old length 5 plus "abc" gives spans over 5 to 8.
    val start = length
    append(content)
    array.forEach { setSpan(it, start, length, flags) }
}
