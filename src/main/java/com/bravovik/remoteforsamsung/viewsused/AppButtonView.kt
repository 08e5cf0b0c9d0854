/*
 * A button that reads three style attributes when built, runs press and release animations on
 * touch, drops to half alpha when disabled, and sets its corner radius on every draw.
 */
package com.bravovik.remoteforsamsung.viewsused

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import press.PressAnimations
import com.bravovik.remoteforsamsung.R.styleable as StyleableAttributes
import styling.ViewStyling
import kotlin.math.min

/**
 * A [androidx.appcompat.widget.AppCompatButton] that's used as the app's button (has press animations and optional rounded corners)
 */
class AppButtonView(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {
    private var circular = false
    /**
     * -0.0f means no radius. Kotlin compares statically typed floats by IEEE 754, where 0.0f
     * equals -0.0f, so a radius of 0 also counts as unset in onDraw.
     */
    private var cornerRadius = -0.0f
    init {
        setStyle(attrs)
    }


    private fun setStyle(attrs: AttributeSet?) {
        val a = context.theme
            .obtainStyledAttributes(attrs, StyleableAttributes.appButtonView, 0, 0)
        try {
            // Index 2 of appButtonView turns on circular, index 0 gives the corner radius and
            // index 1 the initial enabled state, which goes through setEnabled and so also sets
            // alpha.
            if (a.getBoolean(
                    2,
                    false
                )
            ) circular = true
            cornerRadius = a.getDimension(
                0,
                -0.0f
            )
            isEnabled = a.getBoolean(1, true)
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A circular button uses half its smaller measured side, e.g. 200×80 px gives 40,
        // replacing any radius from the attributes.
        if (circular) cornerRadius = min(measuredWidth, measuredHeight) / 2.0f
        if (cornerRadius != -0.0f) ViewStyling.setCornerRadius(this, cornerRadius)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> PressAnimations.animatePress(this)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> PressAnimations.animateRelease(
                this
            )
        }
        // Returning super's result keeps normal click handling; the animations run whatever that
        // result is.
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled)
            alpha = 1.0f
        else
            alpha = 0.5f
        super.setEnabled(enabled)
    }
}
