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
    var l: Float = 0.5f
    var r: Float = 0f
    var q: Int = 0
    var t: Int = 0
    var S: Int = 0
    var v: Typeface? = null
    var E: Any? = null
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
        if (wrapWidth) setWidth(BalloonSizeSpec.WRAP)
        if (wrapHeight) setHeight(BalloonSizeSpec.WRAP)
        setArrowSize(k)
        setArrowPosition(l)
        setArrowOrientation(ArrowOrientation.entries[S])
        setCornerRadius(r)
        setBackgroundColor(q)
        setTextColor(t)
        setPadding(padding)
        setText(" ")
        v?.let { setTextTypeface(it) }
    }.build()
}
