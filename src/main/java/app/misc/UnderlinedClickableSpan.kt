/*
 * Colors and optionally underlines linked text; on click it collapses the text's selection,
 * redraws the view and forwards the click to the listener held in listenerHolder.b.
 */
package app.misc

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class UnderlinedClickableSpan(private val color: Int, private val underline: Boolean, private val listenerHolder: R7.g_2<*, *>) : ClickableSpan() {

    override fun onClick(view: View) {
        (view as TextView).text.let {
            it as Spannable
            // Setting the selection to 0 collapses any selection left in the text.
            Selection.setSelection(it, 0)
        }
        view.invalidate()
        (listenerHolder.b as View.OnClickListener).onClick(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
    }
}
