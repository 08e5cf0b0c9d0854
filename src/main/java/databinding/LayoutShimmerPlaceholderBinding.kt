/*
 * Wraps a layout_shimmer_placeholder tree whose root is itself the ShimmerFrameLayout. bind does
 * no child lookups; it casts the root and stores it twice, so rootView and shimmerLayout are one
 * object and shimmer calls can go through either.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.facebook.shimmer.ShimmerFrameLayout

/** Binding of layout layout_shimmer_placeholder: the shimmering placeholder shown while a document is prepared. */
class LayoutShimmerPlaceholderBinding private constructor(
    private val rootView: ShimmerFrameLayout,
    @JvmField val shimmerLayout: ShimmerFrameLayout,
) : ViewBinding {
    override fun getRoot(): ShimmerFrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutShimmerPlaceholderBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutShimmerPlaceholderBinding {
            // Inflated unattached so that the attachToParent check below alone decides whether the
            // root is added; a null parent skips it.
            val root = inflater.inflate(R.layout.layout_shimmer_placeholder, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LayoutShimmerPlaceholderBinding {
            // Throws ClassCastException when the inflated root is not a ShimmerFrameLayout.
            val shimmerLayout = view as ShimmerFrameLayout
            return LayoutShimmerPlaceholderBinding(view as ShimmerFrameLayout, shimmerLayout)
        }

        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
