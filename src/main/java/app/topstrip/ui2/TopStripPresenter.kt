package app.topstrip.ui2

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.remote6.RemoteKeyMapper
import app.topstrip.ui.IdentifiedStripItem
import app.topstrip.ui.StripItem
import com.bumptech.glide.AppStorage
import providers.StripSourceProvider

/**
 * The instructional overlay of the touch pad page: its pages ([items]) and the view that shows
 * them while it is up; it also loads the page's strip for the connection.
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

    /** Gets the strip's saved keys, by slot, once [connect] has loaded them. */
    var onItemsLoaded: ((Any?) -> Any?)? = null

    /**
     * Keeps the connection the page's strip works with, and loads the strip's saved keys from the
     * keys it offers.
     */
    suspend fun connect(context: Context, connection: Any) {
        this.connection = connection
        // A connection that is no StripSourceProvider passes a null source.
        val bank = RemoteKeyMapper.buildKeyMap(context, (connection as? StripSourceProvider)?.stripItemsSource())
        // Each bank value must be a list, because the cast throws otherwise; only identified items
        // can fill a slot, and they are indexed by id.
        val byId = bank.values.flatMap { it as List<*> }.filterIsInstance<IdentifiedStripItem>().associateBy { it.id }
        val items = HashMap<Int, StripItem>()
        for ((slot, id) in AppStorage.instance().readItems("touch_pad_top_strip_items")) {
            // A saved id that the bank no longer offers leaves its slot empty.
            byId[id]?.let { items[slot] = it }
        }
        // Called even when nothing was saved, with an empty map.
        onItemsLoaded?.invoke(items)
    }

    /** Takes the overlay down. */
    fun dismiss() {
        // With no overlay up there is nothing to do, so dismissing twice does nothing.
        val view = overlay ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        overlay = null
    }
}
