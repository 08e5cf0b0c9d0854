package r7

import android.content.Context
import android.graphics.Typeface
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec

/**
 * Settings of a tooltip balloon (Skydoves Balloon), under the short names the slideshow screen
 * gives them: [k] arrow size, [l] arrow position, [r] corner radius (px), [q] background colour,
 * [t] text colour, [S] arrow orientation index, [v] typeface.
 */
class e_2(val context: Context) {
    var k: Int = 0
    /**
     * l is a ratio along the balloon's edge from 0 to 1, and 0.5 centres the arrow.
     */
    var l: Float = 0.5f
    var r: Float = 0f
    var q: Int = 0
    var t: Int = 0
    var S: Int = 0
    var v: Typeface? = null
    var E: Any? = null

    /** Margins around the balloon in pixels: [m] left, [n] right, [p] top. */
    var m: Int = 0
    var n: Int = 0
    var p: Int = 0

    /** Set by the device details screen; the balloon made here does not use them. */
    var j: Boolean = true
    var h: Boolean = false
    var B: Boolean = false
    var A: Boolean = false
    var i: Int = 0

    /** Shadow elevation (px; 0 keeps the default) and text size (sp). */
    var w: Float = 0f
    /**
     * The text size is 12 sp unless a caller sets another.
     */
    var u: Float = 12f

    /** Width in pixels; 0 leaves the width to [c] or the default. */
    var b: Int = 0
    private var padding = 0
    private var wrapWidth = false
    private var wrapHeight = false

    /** Height follows the text. */
    fun a() {
        wrapHeight = true
    }

    /** Padding around the text, in pixels. */
    fun b(padding: Int) {
        this.padding = padding
    }

    /** Width follows the text. */
    fun c() {
        wrapWidth = true
    }

    fun build(): Balloon = Balloon.Builder(context).apply {
        // A positive b wins over c(). With b at 0 and no c(), the library's default width applies.
        if (b > 0) width = b else if (wrapWidth) setWidth(BalloonSizeSpec.WRAP)
        if (wrapHeight) setHeight(BalloonSizeSpec.WRAP)
        setArrowSize(k)
        setArrowPosition(l)
        // S indexes ArrowOrientation.entries, so a value outside its range throws while building.
        setArrowOrientation(ArrowOrientation.entries[S])
        setCornerRadius(r)
        setBackgroundColor(q)
        setTextColor(t)
        setPadding(padding)
        marginLeft = m
        marginRight = n
        marginTop = p
        // Elevation stays at the library default unless w is positive.
        if (w > 0f) elevation = w
        // Text size is always set, so u must hold a usable size.
        textSize = u
        setText(" ")
        // A null v keeps the library's own typeface.
        v?.let { setTextTypeface(it) }
    }.build()
}
