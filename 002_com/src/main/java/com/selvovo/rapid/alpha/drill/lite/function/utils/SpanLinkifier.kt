/*
 * Builds the policy text from a formatted HTML string resource. Every HTML link in it becomes a
 * span that opens CommonWebActivity instead of the default URL handler. buildPolicyText parses the
 * HTML, and linkifyUrls swaps each URLSpan through replaceUrlSpan. UrlClickSpan then opens the
 * link and sets its colour and underline.
 */
package com.selvovo.rapid.alpha.drill.lite.function.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.drill.function.web.CommonWebActivity
import appcontext.AppContextHolder

/**
 * 把 service/private policy 文案变成可点击跳内置浏览器的样式。
 */
object SpanLinkifier {
    fun buildPolicyText(context: Context): CharSequence {
        val service = context.getString(R.string.policy_service_name)
        val privacy = context.getString(R.string.policy_privacy_name)
        // The privacy name fills the first format argument and the service name the second.
        val content =
            context.getResources().getString(R.string.policy_content, privacy, service)
        val spanned =
            SpannableStringBuilder(
                HtmlCompat.fromHtml(
                    content,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            )
        linkifyUrls(spanned)
        return spanned
    }

    private fun linkifyUrls(text: SpannableStringBuilder) {
        // Each URLSpan is replaced by a UrlClickSpan over the same range with the same flags, so
        // the link opens in CommonWebActivity.
        text.getSpans(0, text.length, URLSpan::class.java).forEach {
            replaceUrlSpan(text, it, false)
        }
    }

    private fun replaceUrlSpan(
        text: SpannableStringBuilder, span: URLSpan, underline: Boolean
    ) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        text.removeSpan(span)
        // The new span keeps the old span's range and flags, and it also stores that range so it
        // can read the link text when clicked.
        text.setSpan(UrlClickSpan(start, end, span, underline), start, end, flags)
    }

    private class UrlClickSpan(
        private val start: Int, private val end: Int, private val span: URLSpan,
        private val underline: Boolean
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The title is taken from the widget's text at the saved offsets, so the TextView must
            // be showing this same spanned text. Other views get a fixed fallback title.
            val title = if (widget is TextView) {
                widget.text.subSequence(start, end).toString()
            } else {
                "内置浏览器"
            }
            CommonWebActivity.start(
                widget.context,
                title,
                span.url,
            )
        }

        /**
         * Runs after the default link styling, so the fixed colour replaces the theme link colour.
         * Underline follows the flag, which linkifyUrls always passes as false.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            AppContextHolder.appContext()
            ds.color = Color.parseColor("#00A08C")
            ds.isUnderlineText = underline
        }
    }
}
