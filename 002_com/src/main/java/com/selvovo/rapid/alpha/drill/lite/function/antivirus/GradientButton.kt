/*
 * A text view styled as a pill-shaped button whose background is one shared GradientDrawable.
 * Changing the direction or the size updates that drawable in place.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Button with a rounded two-colour gradient background; setBgOrientation sets its direction.
 */
class GradientButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val gradient = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(Color.parseColor("#00C2A8"), Color.parseColor("#00A08C"))
    )

    /**
     * Runs after the gradient property initializer above, so the drawable already exists when it
     * is set as the background.
     */
    init {
        gravity = Gravity.CENTER
        isClickable = true
        setBackground(gradient)
    }

    fun setBgOrientation(orientation: GradientDrawable.Orientation) {
        gradient.orientation = orientation
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the height rounds the ends fully: a button 48 px tall gets a 24 px radius.
        gradient.cornerRadius = h / 2f
    }
}
