/*
 * Wraps a header_strip view tree and exposes only its root. Both inflate overloads build the tree
 * and pass it to bind, which does no child lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of header_strip. */
class HeaderStripItemBinding(
    private val rootView: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HeaderStripItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HeaderStripItemBinding {
            // Uses the same header_strip layout as HeaderStripBinding, but any label inside is
            // left unbound here.
            val root = inflater.inflate(R.layout.header_strip, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): HeaderStripItemBinding = HeaderStripItemBinding(
            view as ConstraintLayout,
        )
    }
}
