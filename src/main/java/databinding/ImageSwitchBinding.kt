/*
 * Wraps the image_switch tree, which holds two image views, current and next, under one
 * ConstraintLayout root. inflate builds the tree, and bind resolves current_iv and then next_iv
 * below the root. A NullPointerException naming the first missing id is thrown before the root is
 * cast.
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

/** Binding of layout image_switch. */
class ImageSwitchBinding(
    private val rootView: ConstraintLayout,
    @JvmField val currentIV: AppCompatImageView,
    @JvmField val nextIV: AppCompatImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ImageSwitchBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageSwitchBinding {
            // Inflates unattached so that attaching stays under the control of attachToParent.
            val root = inflater.inflate(R.layout.image_switch, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ImageSwitchBinding {
            val currentIV = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.current_iv)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.current_iv))
            val nextIV = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.next_iv)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.next_iv))
            // Neither image view can be the root itself, because findChildViewById skips the view
            // it starts from.
            return ImageSwitchBinding(rootView as ConstraintLayout, currentIV, nextIV)
        }
    }
}
