/*
 * Binds fragment_headset_plug's views without a shared helper: bind repeats the lookup-or-throw
 * pattern inline for each id, then casts the root. inflate creates the tree with attachToRoot
 * false, attaches it by hand if asked, and passes the root to bind. The constructor is public, so
 * a caller can also build one from views it already holds.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.InstructionalLinearLayout

/** Binding of layout fragment_headset_plug. */
class FragmentHeadsetPlugBinding(
    private val rootView: ConstraintLayout,
    @JvmField val statusImage: AppCompatImageView,
    @JvmField val statusText: AppCompatTextView,
    @JvmField val adContainer: FrameLayout,
    @JvmField val noteText: AppCompatTextView,
    @JvmField val instructions: InstructionalLinearLayout,
    @JvmField val titleText: AppCompatTextView,
    @JvmField val button: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentHeadsetPlugBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHeadsetPlugBinding {
            // attachToRoot false keeps the returned view the inflated root, which bind needs to
            // search and cast.
            val root = inflater.inflate(R.layout.fragment_headset_plug, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentHeadsetPlugBinding {
            // Each lookup searches only the root's descendants and throws NullPointerException
            // carrying the id's full resource name. Lookups run in this order, and the first
            // missing id stops bind.
            val statusImage = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.status_image)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.status_image))
            val statusText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.status_text)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.status_text))
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.ad_container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ad_container))
            val noteText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.note_text)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.note_text))
            val instructions = ViewBindings.findChildViewById<InstructionalLinearLayout>(rootView, R.id.instructions)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.instructions))
            // titleText is read from the id subtitleTV. Because the property and id names differ,
            // search the layout for subtitleTV when changing this view.
            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.subtitleTV)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.subtitleTV))
            val button = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.button)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.button))
            // The root is cast only after all seven children are found; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return FragmentHeadsetPlugBinding(rootView as ConstraintLayout, statusImage, statusText, adContainer, noteText, instructions, titleText, button)
        }
    }
}
