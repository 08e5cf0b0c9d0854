package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listeners.OnGroupClickListener

/** Holder of a group row; a tap opens or closes the group. */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var listener: OnGroupClickListener? = null

    var adapter: OnGroupClickListener?
        get() = listener
        set(value) {
            listener = value
        }

    init {
        // The listener is read at tap time, so it may be set later; with none, taps do nothing.
        // The position is NO_POSITION (-1) while the row is being removed.
        itemView.setOnClickListener { listener?.onGroupClick(bindingAdapterPosition) }
    }
}
