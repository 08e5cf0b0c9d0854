/*
 * Wraps an image_strip_item tree, exposing its ConstraintLayout root and one image view. inflate
 * builds the tree and bind resolves the image once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of image_strip_item. */
class ImageStripItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val image: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ImageStripItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageStripItemBinding {
            val root = inflater.inflate(R.layout.image_strip_item, parent, false)
            // A null parent makes this a no-op even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * findViewById checks the root itself before its subtree, and it gives no resource-named
         * error when the image id is absent.
         */
        @JvmStatic
        fun bind(view: View): ImageStripItemBinding = ImageStripItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.image),
        )
    }
}
