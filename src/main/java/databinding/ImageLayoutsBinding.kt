/*
 * Wraps the section_image_layouts tree: two ConstraintLayout containers, one for touch and one for
 * click, and an image view. bind looks each child up once under the root and builds the binding
 * only after all three are found.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout section_image_layouts. */
class ImageLayoutsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val touchContainer: ConstraintLayout,
    @JvmField val clickContainer: ConstraintLayout,
    @JvmField val imageView: AppCompatImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ImageLayoutsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageLayoutsBinding {
            // Passing false lets a non-null parent supply layout params for the root without
            // adding it; adding is left to the next line.
            val root = inflater.inflate(R.layout.section_image_layouts, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ImageLayoutsBinding {
            // Searches below the root only. A missing id throws a NullPointerException naming the
            // resource and stops the remaining lookups.
            val touchContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.touch_container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.touch_container))
            val clickContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.click_container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.click_container))
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.image_view)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image_view))
            // The root cast comes after the lookups, so a tree that has all three ids but a root
            // other than ConstraintLayout fails here with ClassCastException.
            return ImageLayoutsBinding(rootView as ConstraintLayout, touchContainer, clickContainer, imageView)
        }
    }
}
