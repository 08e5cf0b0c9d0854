/*
 * Binds fragment_remote's remote image, button container and scroll indicator. inflate creates the
 * tree and passes its root to bind. bind looks up each snake_case id inline, throws
 * NullPointerException naming any missing one, and finally casts the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout fragment_remote. */
class FragmentRemoteBinding(
    private val rootView: ConstraintLayout,
    @JvmField val remoteIV: AppCompatImageView,
    @JvmField val btnsContainer: FrameLayout,
    @JvmField val scrollIndicator: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentRemoteBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRemoteBinding {
            // With attachToRoot false the inflater returns the new root, not the parent, which is
            // what bind expects.
            val root = inflater.inflate(R.layout.fragment_remote, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentRemoteBinding {
            // Only the descendants of rootView are searched, so the root's own id never matches.
            val remoteIV = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.remote_iv)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.remote_iv))
            // btns_container is fetched as FrameLayout, so changing its class in the XML needs the
            // same change here.
            val btnsContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.btns_container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btns_container))
            val scrollIndicator = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.scroll_indicator)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.scroll_indicator))
            // Arguments follow the constructor order. The cast fails with ClassCastException if
            // the layout root changes type.
            return FragmentRemoteBinding(rootView as ConstraintLayout, remoteIV, btnsContainer, scrollIndicator)
        }
    }
}
