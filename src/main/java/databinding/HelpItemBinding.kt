/*
 * Wraps a help_item row, holding its root and title text view. inflate builds the tree, and bind
 * resolves the title once so later callers reuse the reference.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/**
 * View binding of layout help_item.
 */
class HelpItemBinding(
    private val rootView: ConstraintLayout,
    val helpItemTitle: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HelpItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HelpItemBinding {
            val view = inflater.inflate(R.layout.help_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * bind casts the root before resolving helpItemTitle with requireView, so a root other
         * than ConstraintLayout fails with ClassCastException before any lookup.
         */
        @JvmStatic
        fun bind(view: View): HelpItemBinding = HelpItemBinding(
            view as ConstraintLayout,
            view.requireView(R.id.helpItemTitle)
        )
    }
}
