package app.dragview

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

/**
 * Colours, typefaces and spacing are plain fields; both typefaces must be assigned before any
 * read.
 */
class StyledTextView(context: Context?) : TextView(context) {

    var regularColor: Int = 0

    var boldColor: Int = 0

    lateinit var regularTypeface: Typeface

    lateinit var boldTypeface: Typeface

    var lineSpacing: Float = 0f

    /** The line spacing the styled text is laid out with. */
    val extraSpacing: Float get() = lineSpacing
}
