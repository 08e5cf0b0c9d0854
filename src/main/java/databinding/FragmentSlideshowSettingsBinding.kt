/*
 * Binds fragment_slideshow_settings's views: the duration seek bar with its minimum and maximum
 * labels, the resolution and music texts, the preview, rewind and forward keys, and the confirm
 * button. inflate builds the tree and hands the root to bind, which resolves children through find
 * and calls the private constructor. The root is stored twice, as the binding's root and as
 * container.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout fragment_slideshow_settings: the slideshow settings (seconds per picture, resolution, music). */
class FragmentSlideshowSettingsBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val container: ConstraintLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val durationSeekBar: AppCompatSeekBar,
    @JvmField val minDurationText: AppCompatTextView,
    @JvmField val maxDurationText: AppCompatTextView,
    @JvmField val resolutionText: AppCompatTextView,
    @JvmField val assetNameText: AppCompatTextView,
    @JvmField val trackNameText: AppCompatTextView,
    @JvmField val previewButton: AppCompatImageView,
    @JvmField val rewindButton: AppCompatImageView,
    @JvmField val forwardButton: AppCompatImageView,
    @JvmField val confirmButton: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSlideshowSettingsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSlideshowSettingsBinding {
            // attachToRoot is false so the inflater returns the new root, which bind casts;
            // attaching happens afterward if asked.
            val root = inflater.inflate(R.layout.fragment_slideshow_settings, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentSlideshowSettingsBinding {
            // container comes from the cast, not a lookup, because findChildViewById does not
            // match the root itself and so could not find the root by its own id. container and
            // getRoot therefore return the same object.
            val container = view as ConstraintLayout // the root, with its id slideshowSettingsContainer
            val toolbar = find<Toolbar>(view, R.id.toolbar)
            // Lookups start only after the root cast, so a root of another class fails with
            // ClassCastException before any missing child is reported.
            val durationSeekBar = find<AppCompatSeekBar>(view, R.id.durationSeekBar)
            val minDurationText = find<AppCompatTextView>(view, R.id.minDurationText)
            val maxDurationText = find<AppCompatTextView>(view, R.id.maxDurationText)
            val resolutionText = find<AppCompatTextView>(view, R.id.resolutionText)
            val assetNameText = find<AppCompatTextView>(view, R.id.assetNameText)
            val trackNameText = find<AppCompatTextView>(view, R.id.trackNameText)
            val previewButton = find<AppCompatImageView>(view, R.id.previewButton)
            val rewindButton = find<AppCompatImageView>(view, R.id.rewindButton)
            val forwardButton = find<AppCompatImageView>(view, R.id.forwardButton)
            val confirmButton = find<AppCompatTextView>(view, R.id.confirmButton)
            // view is cast a second time for the rootView argument, so both arguments are the same
            // ConstraintLayout.
            return FragmentSlideshowSettingsBinding(view as ConstraintLayout, container, toolbar, durationSeekBar, minDurationText, maxDurationText, resolutionText, assetNameText, trackNameText, previewButton, rewindButton, forwardButton, confirmButton)
        }

        /**
         * A missing child id ends bind with NullPointerException carrying that id's resource name.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
