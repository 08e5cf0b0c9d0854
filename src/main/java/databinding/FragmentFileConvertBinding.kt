/*
 * Binds fragment_file_convert's views, including a nested LayoutShimmerPlaceholderBinding for the
 * placeholder. inflate builds the tree and passes it to bind. bind looks up each child through
 * find, wraps the placeholder's view in its own binding, then casts the root for the private
 * constructor. A missing id raises NullPointerException naming it, so every returned binding holds
 * all its views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout fragment_file_convert: the document cast screen (page shown, page keys). */
class FragmentFileConvertBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val viewFlipper: ViewFlipper,
    @JvmField val placeholder: LayoutShimmerPlaceholderBinding,
    @JvmField val zoomableImageView: AppCompatImageView,
    @JvmField val mainImg: AppCompatImageView,
    @JvmField val fileImg: AppCompatImageView,
    @JvmField val pageNavigationContainer: LinearLayoutCompat,
    @JvmField val prevPageBtn: AppCompatImageView,
    @JvmField val currentPageTv: AppCompatTextView,
    @JvmField val nextPageBtn: AppCompatImageView,
) : ViewBinding {
    /**
     * The root is the inflated view itself. The placeholder is a separate view inside it, reached
     * through placeholder or shimmerInclude; shimmerInclude returns the non-null placeholder
     * despite its nullable type.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The shimmering placeholder, as the page task names it. */
    val shimmerInclude: LayoutShimmerPlaceholderBinding?
        get() = placeholder

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentFileConvertBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFileConvertBinding {
            // attachToRoot false makes the inflater return the inflated root, not the parent, and
            // that root is what reaches bind.
            val root = inflater.inflate(R.layout.fragment_file_convert, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentFileConvertBinding {
            val toolbar = find<Toolbar>(view, R.id.toolbar)
            val viewFlipper = find<ViewFlipper>(view, R.id.viewFlipper)
            // The placeholder view is found in this tree before
            // LayoutShimmerPlaceholderBinding.bind is called, so a missing placeholder id is
            // reported by find before the nested binding is built.
            val placeholder = LayoutShimmerPlaceholderBinding.bind(find<View>(view, R.id.placeholder))
            val zoomableImageView = find<AppCompatImageView>(view, R.id.zoomableImageView)
            val mainImg = find<AppCompatImageView>(view, R.id.mainImg)
            val fileImg = find<AppCompatImageView>(view, R.id.fileImg)
            val pageNavigationContainer = find<LinearLayoutCompat>(view, R.id.pageNavigationContainer)
            val prevPageBtn = find<AppCompatImageView>(view, R.id.prevPageBtn)
            val currentPageTv = find<AppCompatTextView>(view, R.id.currentPageTv)
            val nextPageBtn = find<AppCompatImageView>(view, R.id.nextPageBtn)
            // Arguments are positional. prevPageBtn and nextPageBtn share a type, so swapping them
            // would compile and reverse the page keys.
            return FragmentFileConvertBinding(view as ConstraintLayout, toolbar, viewFlipper, placeholder, zoomableImageView, mainImg, fileImg, pageNavigationContainer, prevPageBtn, currentPageTv, nextPageBtn)
        }

        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
