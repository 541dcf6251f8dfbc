/*
 * A vertical compound view for one speed test metric, holding a label, a value text and a progress
 * image. Its init block reads label, initial value, unit and three colours from the
 * velocityDetailItemView styleable. Callers switch it between three states: showEmpty shows a
 * dash, showLoading hides the text and spins the image, and showValue draws the value and unit as
 * styled spans. Each state first stops the previous rotation, so at most one rotation animator
 * runs.
 */
package com.selvovo.rapid.alpha.drill.lite.function.velocity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.toColorInt
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.drill.function.extensions.withStyledAttributes
import com.selvovo.rapid.alpha.drill.lite.function.utils.hide
import com.selvovo.rapid.alpha.drill.lite.function.utils.show
import databinding.ItemVelocityDetailBinding

class VelocityDetailItemView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    private val mBinding = ItemVelocityDetailBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var mUnit : String

    /**
     * Backed by the lateinit mUnit, which only the styled-attribute block in init assigns;
     * VelocityActivity copies it into its shared unit label.
     */
    val unit: String
        get() = mUnit

    private var labelColor = "#CCFFFFFF".toColorInt()
    private var unitColor = "#FFFFFF".toColorInt()
    private var valueColor = "#FFFFFF".toColorInt()

    private var rotationAnimator: ObjectAnimator? = null

    fun appendSpans(builder: SpannableStringBuilder, content: CharSequence, array: Array<out Any>, flag: Int) {
        // Each span covers just the text appended by this call: with "12.5" already in the
        // builder, appending "MB/s" gives spans over 4 to 8.
        val start = builder.length
        builder.append(content)
        for (span in array) {
            builder.setSpan(span, start, builder.length, flag)
        }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // showEmpty runs before the attributes are read, and the block then overwrites its dash
        // with the value attribute when one is set.
        showEmpty()
        context.withStyledAttributes(attrs, R.styleable.velocityDetailItemView) {
            mBinding.tvLabel.text = it.getString(2) ?: ""
            mBinding.tvData.text = it.getString(0) ?: "—"
            mUnit = it.getString(4) ?: "MB/s"

            // Only labelColor is applied here; unitColor and valueColor are kept for the spans
            // built in showValue.
            labelColor = it.getColor(3, labelColor)
            unitColor = it.getColor(5, unitColor)
            valueColor = it.getColor(1, valueColor)
            mBinding.tvLabel.setTextColor(labelColor)
        }
    }

    fun showEmpty() {
        stopAnimation()
        mBinding.tvData.show()
        mBinding.ivProgress.hide()
        mBinding.tvData.text = "—"
    }

    fun showValue(value: String) {
        mBinding.tvData.show()
        mBinding.ivProgress.hide()
        stopAnimation()
        val span = SpannableStringBuilder()
        val valueSize = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.space_20))
        val valueColorSpan = ForegroundColorSpan(valueColor)
        val valueStyle = StyleSpan(Typeface.BOLD)

        val unitSize = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.space_9))
        val unitColorSpan = ForegroundColorSpan(unitColor)
        // The value is bold at space_20 and the unit is smaller at space_9; exclusive spans do not
        // spread to text later inserted at their edges.
        appendSpans(span, value, arrayOf(valueSize, valueStyle, valueColorSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        appendSpans(span, mUnit, arrayOf(unitSize, unitColorSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvData.text = span
    }

    fun showLoading() {
        stopAnimation()
        rotation = 0f
        mBinding.tvData.hide()
        mBinding.ivProgress.show()
        // Spinning 0 to 359 degrees linearly, repeated endlessly, gives one turn per second;
        // stopAnimation is the only place it is cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(mBinding.ivProgress, "rotation", 0f, 359f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun stopAnimation() {
        rotationAnimator?.removeAllListeners()
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

}
