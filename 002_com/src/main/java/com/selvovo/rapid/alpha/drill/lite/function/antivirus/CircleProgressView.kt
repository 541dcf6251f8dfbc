/*
 * Draws a translucent track circle with a rounded arc over it that follows the progress value.
 * Each setter stores its value and requests a redraw.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring progress of the scan pages: a track circle and an arc for the progress (0..100), drawn
 * inside the progress padding.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0
    private var progressPadding = 0
    private val rect = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#3300A08C")
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#00A08C")
    }

    fun setProgressPadding(padding: Int) {
        progressPadding = padding
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Out-of-range input is clamped, so 150 draws as 100 and -5 as 0.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke scales with the smaller side, and the inset adds half the stroke to the
        // padding so the stroke stays inside the view. For example, a 160 px square with no
        // padding gets a 10 px stroke inset by 5.
        val stroke = minOf(width, height) / 16f
        trackPaint.strokeWidth = stroke
        arcPaint.strokeWidth = stroke
        val inset = progressPadding + stroke / 2
        rect.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(rect, 0f, 360f, false, trackPaint)
        // Starts at 12 o'clock and sweeps clockwise 3.6 degrees per point, so 25 draws a quarter
        // ring.
        canvas.drawArc(rect, -90f, progress * 3.6f, false, arcPaint)
    }
}
