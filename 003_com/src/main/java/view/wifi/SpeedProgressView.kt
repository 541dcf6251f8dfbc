/*
 * Draws a rounded track across the full view and a rounded bar over its left part, with the bar's
 * width equal to the view width times progress. setProgress clamps the value and redraws.
 */
package view.wifi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A thin bar filled to progress (0..1; larger values fill it).
 */
class SpeedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE5E5E5") }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF00A08C") }

    fun setProgress(progress: Float) {
        // Clamped to 0..1, so 1.4 fills the whole bar and -0.2 shows only the track.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, trackPaint)
        // At a width of 200 px and progress 0.25 the bar ends at 50 px; the half-height radius
        // rounds both ends.
        canvas.drawRoundRect(0f, 0f, width * progress, height.toFloat(), radius, radius, barPaint)
    }
}
