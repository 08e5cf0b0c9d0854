/*
 * Binds fragment_cast's three menu entries, each a ConstraintLayout paired with a plain View for
 * its dot. inflate builds the tree and hands it to bind. bind looks up each entry and its dot
 * through find, then casts the root, and only bind reaches the private constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout fragment_cast: the cast menu (document, gallery, slideshow), each with its new-feature dot. */
class FragmentCastBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val chooseType: ConstraintLayout,
    @JvmField val typeFileButtonCircle: View,
    @JvmField val castGallery: ConstraintLayout,
    @JvmField val castGalleryButton: View,
    @JvmField val castSlideshow: ConstraintLayout,
    @JvmField val castSlideshowButton: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentCastBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCastBinding {
            // attachToRoot stays false so the inflater returns the inflated root, not the parent;
            // attaching, when asked and a parent exists, is done on the next line.
            val root = inflater.inflate(R.layout.fragment_cast, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentCastBinding {
            val chooseType = find<ConstraintLayout>(view, R.id.chooseType)
            // The dots are fetched as View, so any view class under these ids is accepted.
            val typeFileButtonCircle = find<View>(view, R.id.typeFileButtonCircle)
            val castGallery = find<ConstraintLayout>(view, R.id.castGallery)
            val castGalleryButton = find<View>(view, R.id.castGalleryButton)
            val castSlideshow = find<ConstraintLayout>(view, R.id.castSlideshow)
            val castSlideshowButton = find<View>(view, R.id.castSlideshowButton)
            return FragmentCastBinding(view as ConstraintLayout, chooseType, typeFileButtonCircle, castGallery, castGalleryButton, castSlideshow, castSlideshowButton)
        }

        /**
         * Searches the root's descendants only, not the root itself; an absent id becomes
         * NullPointerException carrying its resource name.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
