package spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A part of a text that runs [listener] when tapped. */
class ClickablePart(val text: String, val listener: View.OnClickListener) {

    fun span(color: Int, underline: Boolean): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) = listener.onClick(widget)

        // Replaces the default link colour and underline with the given ones.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }
}
