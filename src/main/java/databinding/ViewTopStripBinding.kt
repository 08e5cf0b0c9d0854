/*
 * Binds the view_top_strip layout to the strip's list, its container and its edit button. bind
 * does not cast the root and looks up each child with findViewById. A missing id surfaces as a
 * NullPointerException from the constructor's non-null parameters.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of view_top_strip (merged into the TopStripView): the strip's list and its edit button. */
class ViewTopStripBinding(
    private val rootView: View,
    @JvmField val itemsRVContainer: ConstraintLayout,
    @JvmField val itemsRV: RecyclerView,
    @JvmField val editBtn: AppCompatTextView,
) : ViewBinding {
    /**
     * The root is returned as a plain View.
     */
    override fun getRoot(): View = rootView

    /**
     * Both inflate overloads end in bind.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewTopStripBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewTopStripBinding {
            // Inflating detached returns the strip layout's root, which bind searches.
            val root = inflater.inflate(R.layout.view_top_strip, parent, false)
            // With a null parent the root is never added, whatever the flag.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Unlike the other lookups, findViewById also matches the root itself when it has the id.
         */
        @JvmStatic
        fun bind(view: View): ViewTopStripBinding = ViewTopStripBinding(
            view,
            view.findViewById(R.id.itemsRVContainer),
            view.findViewById(R.id.itemsRV),
            view.findViewById(R.id.editBtn),
        )
    }
}
