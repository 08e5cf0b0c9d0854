package app.topstrip.ui2

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

/**
 * The instructional overlay of the touch pad page: its pages ([items]) and the view that shows
 * them while it is up.
 */
class TopStripPresenter {
    val items = ArrayList<Any?>()
    var overlay: View? = null
    var connection: Any? = null

    /** The colours of the guide's pages: their text, and their buttons' background and text. */
    var textColor: Int = Color.WHITE
    var buttonBgColor: Int = Color.WHITE
    var buttonTextColor: Int = Color.BLACK

    /** Takes the touches on the pages' buttons; a button's tag is its page. */
    var touchListener: View.OnTouchListener? = null

    /** The page the guide is shown on. */
    var view: Any? = null

    /** Keeps the connection the page's strip works with. */
    suspend fun connect(context: Context, connection: Any) {
        this.connection = connection
    }

    /** Takes the overlay down. */
    fun dismiss() {
        val view = overlay ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        overlay = null
    }
}
