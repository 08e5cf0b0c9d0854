package strip

import android.view.View
import app.topstrip.ui.PlaceholderStripItem
import com.bravovik.remoteforsamsung.topstrip.top.TopStripView

/**
 * Touches of the quick-key strip: kind 0 is the edit button, which starts editing; kind 1 is the
 * remove control of a slot in edit mode, which empties that slot.
 */
class TopStripTouchAction(private val view: TopStripView, private val kind: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> view.enterEditMode()
            else -> {
                // The control sits in the slot's view, which is tagged with its position.
                val position = (v.parent as? View)?.tag as? Int ?: return
                val items = view.listAdapter.items
                // A tag outside the current items, for example from a stale slot, is ignored
                // instead of indexing out of range.
                if (position !in items.indices) return
                // The slot stays and holds a placeholder, so the other slots keep their positions.
                items[position] = PlaceholderStripItem()
                view.listAdapter.notifyItemChanged(position)
            }
        }
    }
}
