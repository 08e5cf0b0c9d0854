package app.util4

import android.graphics.Paint
import android.graphics.Typeface

object TypefaceUtils {

    /**
     * Draws with [typeface]; a bold or italic style the old typeface asked for and the new one
     * lacks is faked.
     */
    fun applyTypeface(paint: Paint, typeface: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // Style bits of the old typeface absent in the new; e.g. old BOLD_ITALIC, new ITALIC
        // leaves BOLD.
        val missing = oldStyle and typeface.style.inv()
        if (missing and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missing and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
