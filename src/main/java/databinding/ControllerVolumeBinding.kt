/*
 * Wraps an inflated controller_volume tree and hands out its child views as typed fields, so
 * callers need not repeat id lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the tree, bind resolves each child id through find, and bind alone
 * can create an instance. A missing child raises NullPointerException naming the id, and a root
 * that is not a ConstraintLayout raises ClassCastException, so a finished binding holds every view
 * it lists.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.DragHandleView

/** Binding of layout controller_volume: the photo and video cast screen (preview, grid of picked media, playback and volume keys). */
class ControllerVolumeBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val toolbarView: Toolbar,
    @JvmField val dragHandleView: DragHandleView,
    @JvmField val previewContainer: ConstraintLayout,
    @JvmField val previewIv: AppCompatImageView,
    @JvmField val dateText: AppCompatTextView,
    @JvmField val controlsLayout: LinearLayoutCompat,
    @JvmField val rewindButton: AppCompatImageView,
    @JvmField val playButton: AppCompatImageView,
    @JvmField val forwardButton: AppCompatImageView,
    @JvmField val roundView: ConstraintLayout,
    @JvmField val volDownIV: AppCompatImageView,
    @JvmField val volUpIv: AppCompatImageView,
    @JvmField val bottomBar: ConstraintLayout,
    @JvmField val closeTextView: AppCompatTextView,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    /**
     * Returns the same view bind received; the root is cast, never looked up by id.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * With no parent the root's layout_ attributes have nothing to resolve against, so the
         * caller must give layout params when it adds the root later.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ControllerVolumeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ControllerVolumeBinding {
            // attachToRoot stays false even when attaching is wanted, because with true
            // LayoutInflater returns the parent instead of the new root, and bind would then
            // search and cast the wrong view.
            val root = inflater.inflate(R.layout.controller_volume, parent, false)
            // Attaching is done by hand; with attachToParent true but a null parent, the root
            // stays unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ControllerVolumeBinding {
            // Every lookup runs before the root is cast, so a missing child is reported ahead of a
            // wrong root type.
            val toolbarView = find<Toolbar>(view, R.id.toolbarView)
            val dragHandleView = find<DragHandleView>(view, R.id.dragHandleView)
            val previewContainer = find<ConstraintLayout>(view, R.id.previewContainer)
            val previewIv = find<AppCompatImageView>(view, R.id.previewIv)
            val dateText = find<AppCompatTextView>(view, R.id.dateText)
            val controlsLayout = find<LinearLayoutCompat>(view, R.id.controlsLayout)
            val rewindButton = find<AppCompatImageView>(view, R.id.rewindButton)
            val playButton = find<AppCompatImageView>(view, R.id.playButton)
            val forwardButton = find<AppCompatImageView>(view, R.id.forwardButton)
            val roundView = find<ConstraintLayout>(view, R.id.roundView)
            val volDownIV = find<AppCompatImageView>(view, R.id.volDownIV)
            val volUpIv = find<AppCompatImageView>(view, R.id.volUpIv)
            val bottomBar = find<ConstraintLayout>(view, R.id.bottomBar)
            val closeTextView = find<AppCompatTextView>(view, R.id.closeTextView)
            val recyclerView = find<RecyclerView>(view, R.id.recyclerView)
            // Arguments are positional and many share a type, so their order must match the
            // constructor; swapping volDownIV and volUpIv would compile and mis-wire the keys.
            return ControllerVolumeBinding(view as ConstraintLayout, toolbarView, dragHandleView, previewContainer, previewIv, dateText, controlsLayout, rewindButton, playButton, forwardButton, roundView, volDownIV, volUpIv, bottomBar, closeTextView, recyclerView)
        }

        /**
         * findChildViewById searches only the children of view, never view itself, and gives null
         * when the id is absent; the elvis turns that into NullPointerException carrying the id's
         * full resource name. A child of another class fails with ClassCastException where bind
         * stores it.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
