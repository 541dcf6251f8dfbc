/*
 * A clickable span that opens its URL in the in-app web page, titled with the linked text, and
 * draws that text in a fixed color with optional underline.
 */
package com.selvovo.rapid.drill.function.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.App
import com.selvovo.rapid.drill.function.web.CommonWebActivity

class PolicyLinkSpan(
    private val start: Int,
    private val end: Int,
    private val span: URLSpan,
    private val underline: Boolean
) : ClickableSpan() {

    override fun onClick(view: View) {
        // start and end are the offsets recorded when the span was made; the fallback title is
        // used when the view is not a TextView.
        val title = (view as? TextView)?.run {
            text.subSequence(start, end).toString()
        } ?: "内置浏览器"
        CommonWebActivity.start(view.context, title, span.url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        App.app
        ds.color = Color.parseColor("#00A08C")
        ds.isUnderlineText = underline
    }
}
