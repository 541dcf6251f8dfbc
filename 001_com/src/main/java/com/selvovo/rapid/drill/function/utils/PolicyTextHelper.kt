/*
 * Builds the policy notice: a string resource is filled with the app name and two link labels,
 * then parsed from HTML. Each resulting link span is swapped for a PolicyLinkSpan that opens the
 * in-app web page.
 */
package com.selvovo.rapid.drill.function.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import com.selvovo.rapid.drill.R

object PolicyTextHelper {

    fun getPolicyText(context: Context): CharSequence {
        val permissionPolicy = context.getString(R.string.att_permission_policy)
        val userProtocol = context.getString(R.string.att_user_protocol)
        val appName = context.getString(R.string.app_name)
        // Format arguments are filled in the order app name, user protocol, permission policy.
        val rawText = context.resources.getString(R.string.att_privacy_policy_content, appName, userProtocol, permissionPolicy)

        // HTML anchors become URLSpans here; the builder makes the text mutable so those spans can
        // be swapped below.
        val spannable = SpannableStringBuilder(HtmlCompat.fromHtml(rawText, HtmlCompat.FROM_HTML_MODE_COMPACT))
        applyClickableSpans(spannable)
        return spannable
    }

    /**
     * 将文本中的 URLSpan 替换为可点击的 PolicyLinkSpan
     */
    private fun applyClickableSpans(spannable: SpannableStringBuilder) {
        // Every URLSpan is collected before any is replaced, and none is underlined.
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in urlSpans) {
            replaceUrlSpan(spannable, span, false)
        }
    }

    private fun replaceUrlSpan(spannable: SpannableStringBuilder, span: URLSpan, underline: Boolean) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        val clickableSpan = PolicyLinkSpan(start, end, span, underline)
        // Uses the same range and flags as the URLSpan it replaces.
        spannable.removeSpan(span)
        // Reusing the start, end and flags keeps the link over exactly the same characters.
        spannable.setSpan(clickableSpan, start, end, flags)
    }
}
