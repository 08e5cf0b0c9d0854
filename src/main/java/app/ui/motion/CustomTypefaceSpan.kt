package app.ui.motion

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import app.util4.TypefaceUtils

/**
 * TypefaceSpan that applies the given typeface when drawing and measuring
 */
class CustomTypefaceSpan(private val type: Typeface) :
    TypefaceSpan("") {

    /**
     * Applying the typeface in both draw and measure keeps the measured width matching the drawn
     * text.
     */
    override fun updateDrawState(ds: TextPaint) {
        TypefaceUtils.applyTypeface(ds, type)
    }

    override fun updateMeasureState(paint: TextPaint) {
        TypefaceUtils.applyTypeface(paint, type)
    }
}
