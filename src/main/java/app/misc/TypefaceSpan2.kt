package app.misc

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Applies the given typeface when measuring and drawing text.
 */
class TypefaceSpan2(private val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Setting the typeface for both measuring and drawing keeps the measured widths matching the
     * drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
