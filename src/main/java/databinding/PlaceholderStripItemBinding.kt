/*
 * Wraps a placeholder_strip_item tree and exposes only its ConstraintLayout root. There are no
 * children to resolve, so bind just casts the view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of placeholder_strip_item. */
class PlaceholderStripItemBinding(
    private val rootView: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PlaceholderStripItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlaceholderStripItemBinding {
            val root = inflater.inflate(R.layout.placeholder_strip_item, parent, false)
            // Adds the root only when attachToParent is true and parent is non-null.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A root of any other type fails here with ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): PlaceholderStripItemBinding = PlaceholderStripItemBinding(
            view as ConstraintLayout,
        )
    }
}
