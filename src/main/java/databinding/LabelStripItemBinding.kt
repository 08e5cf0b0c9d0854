/*
 * Wraps a label_strip_item tree, exposing its ConstraintLayout root and label text view. inflate
 * builds the tree and optionally attaches it, then bind resolves the label once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of label_strip_item. */
class LabelStripItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val label: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LabelStripItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LabelStripItemBinding {
            val root = inflater.inflate(R.layout.label_strip_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root is cast before findViewById runs, and the lookup can match the root itself if
         * the root carries the label id.
         */
        @JvmStatic
        fun bind(view: View): LabelStripItemBinding = LabelStripItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.label),
        )
    }
}
