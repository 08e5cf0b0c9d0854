/*
 * Wraps an image_and_label_strip_item tree, keeping its root, image view and label text view.
 * inflate builds the tree unattached, optionally adds it to the parent, and hands it to bind,
 * which resolves both children once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of image_and_label_strip_item. */
class ImageAndLabelStripItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val image: AppCompatImageView,
    @JvmField val label: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ImageAndLabelStripItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageAndLabelStripItemBinding {
            val root = inflater.inflate(R.layout.image_and_label_strip_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind uses findViewById, which checks the root itself as well as its subtree and gives no
         * resource-named error when an id is absent.
         */
        @JvmStatic
        fun bind(view: View): ImageAndLabelStripItemBinding = ImageAndLabelStripItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.image),
            view.findViewById(R.id.label),
        )
    }
}
