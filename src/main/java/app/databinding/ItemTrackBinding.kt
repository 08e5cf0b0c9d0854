/*
 * Binds the item_track row layout. The constructor is private, so the companion's inflate and bind
 * are the only ways to build one. bind casts the root and finds nine children by ID. Each lookup
 * goes through find, which throws instead of returning null, so a successful bind always holds
 * every view.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/** Binding of layout item_track: a slideshow music track row (name, download or play button, progress). */
class ItemTrackBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val itemLayout: ConstraintLayout,
    @JvmField val titleText: AppCompatTextView,
    @JvmField val actionSwitcher: ViewSwitcher,
    @JvmField val imgToToggleDownloadStart: AppCompatImageView,
    @JvmField val actionImage: AppCompatImageView,
    @JvmField val layout: ConstraintLayout,
    @JvmField val progressRing: CircularProgressBar,
    @JvmField val progress: ConstraintLayout,
    @JvmField val progressBar: CircularProgressBar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemTrackBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTrackBinding {
            // Inflated detached so the parent's layout params apply without adding the view;
            // adding waits for attachToParent.
            val root = inflater.inflate(R.layout.item_track, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ItemTrackBinding {
            // Lookups run in constructor order, so the first missing ID stops bind with its
            // exception and the later IDs are never looked up.
            val itemLayout = find<ConstraintLayout>(view, R.id.itemLayout)
            val titleText = find<AppCompatTextView>(view, R.id.titleText)
            val actionSwitcher = find<ViewSwitcher>(view, R.id.actionSwitcher)
            val imgToToggleDownloadStart = find<AppCompatImageView>(view, R.id.imgToToggleDownloadStart)
            val actionImage = find<AppCompatImageView>(view, R.id.actionImage)
            val layout = find<ConstraintLayout>(view, R.id.layout)
            val progressRing = find<CircularProgressBar>(view, R.id.progressRing)
            val progress = find<ConstraintLayout>(view, R.id.progress)
            val progressBar = find<CircularProgressBar>(view, R.id.progressBar)
            // The root itself is cast, not looked up; a root other than a ConstraintLayout throws
            // ClassCastException here, after all nine lookups succeeded.
            return ItemTrackBinding(view as ConstraintLayout, itemLayout, titleText, actionSwitcher, imgToToggleDownloadStart, actionImage, layout, progressRing, progress, progressBar)
        }

        /**
         * findChildViewById searches below view, not view itself. A null result becomes a
         * NullPointerException whose message carries the ID's full resource name (package, type
         * and entry), so the missing view can be found in the layout.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
