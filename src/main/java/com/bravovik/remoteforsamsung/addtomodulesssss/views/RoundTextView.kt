/*
 * Text view whose corners are rounded once, at its first draw. The radius comes from XML, or is
 * half the measured width when the circular attribute is set. Init reads the attributes; onDraw
 * applies the radius through applyCornerRadius, and a flag stops later draws from repeating it.
 */
package com.bravovik.remoteforsamsung.addtomodulesssss.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import extensions.applyCornerRadius
import com.bravovik.remoteforsamsung.R.styleable as StyleableAttributes

class RoundTextView(context: Context, attrs:AttributeSet):AppCompatTextView(context, attrs){

    private var cornerRadius = 0f
    private var circular = false
    private var radiusApplied = false

    init{
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(attrs, StyleableAttributes.roundTextView, 0, 0).apply {
            try {
                circular = getBoolean(1, false)
                if(circular)
                    // When circular, the radius is not read; recycle in finally still runs.
                    return

                cornerRadius = getDimension(0, -1f)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(radiusApplied)
            return

        radiusApplied = true
        if(circular)
            // Example: a view 80 px wide gets a radius of 40.
            cornerRadius = (measuredWidth.toFloat() / 2)
        applyCornerRadius(cornerRadius)
    }
}
