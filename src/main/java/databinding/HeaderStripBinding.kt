/*
 * Wraps a header_strip view tree so callers reach its root and label text view without their own
 * lookups. Both inflate overloads build the tree and pass it to bind, which casts the root and
 * resolves the label once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of header_strip. */
class HeaderStripBinding(
    private val rootView: ConstraintLayout,
    @JvmField val label: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HeaderStripBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HeaderStripBinding {
            val root = inflater.inflate(R.layout.header_strip, parent, false)
            // The tree was inflated unattached and is added here, so a null parent leaves it
            // detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): HeaderStripBinding = HeaderStripBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.label),
        )
    }
}
