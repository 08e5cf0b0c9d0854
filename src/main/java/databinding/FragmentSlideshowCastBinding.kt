/*
 * Binds fragment_slideshow_cast's preview, download progress, slideshow keys and volume keys.
 * inflate builds the tree with attachToRoot false, attaches it by hand if asked, and passes the
 * root to bind. bind resolves each child through find, casts the root and calls the private
 * constructor, the only way to create an instance. A missing child raises NullPointerException
 * naming its id before the root is cast.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout fragment_slideshow_cast: the slideshow cast screen (preview, preparation progress, slideshow and volume keys). */
class FragmentSlideshowCastBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val previewIv: AppCompatImageView,
    @JvmField val previewBtn: AppCompatImageView,
    @JvmField val downloadProgressBar: ProgressBar,
    @JvmField val downloadTv: AppCompatTextView,
    @JvmField val downloadIv: AppCompatImageView,
    @JvmField val backBtn: AppCompatImageView,
    @JvmField val pauseBtn: AppCompatImageView,
    @JvmField val nextBtn: AppCompatImageView,
    @JvmField val stopBtn: AppCompatImageView,
    @JvmField val roundView: ConstraintLayout,
    @JvmField val volDownIV: AppCompatImageView,
    @JvmField val volUpIv: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSlideshowCastBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSlideshowCastBinding {
            // With attachToRoot true the inflater would return the parent, and bind would search
            // and cast that view instead.
            val root = inflater.inflate(R.layout.fragment_slideshow_cast, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentSlideshowCastBinding {
            val toolbar = find<Toolbar>(view, R.id.toolbar)
            val previewIv = find<AppCompatImageView>(view, R.id.previewIv)
            val previewBtn = find<AppCompatImageView>(view, R.id.previewBtn)
            // downloadProgressBar is fetched as ProgressBar; a view of another class under this id
            // fails with ClassCastException at this assignment.
            val downloadProgressBar = find<ProgressBar>(view, R.id.downloadProgressBar)
            val downloadTv = find<AppCompatTextView>(view, R.id.downloadTv)
            val downloadIv = find<AppCompatImageView>(view, R.id.downloadIv)
            val backBtn = find<AppCompatImageView>(view, R.id.backBtn)
            val pauseBtn = find<AppCompatImageView>(view, R.id.pauseBtn)
            val nextBtn = find<AppCompatImageView>(view, R.id.nextBtn)
            val stopBtn = find<AppCompatImageView>(view, R.id.stopBtn)
            val roundView = find<ConstraintLayout>(view, R.id.roundView)
            val volDownIV = find<AppCompatImageView>(view, R.id.volDownIV)
            val volUpIv = find<AppCompatImageView>(view, R.id.volUpIv)
            // Nine of the children are AppCompatImageView, so their positions must match the
            // constructor; swapping backBtn and nextBtn, for example, would compile and swap the
            // keys.
            return FragmentSlideshowCastBinding(view as ConstraintLayout, toolbar, previewIv, previewBtn, downloadProgressBar, downloadTv, downloadIv, backBtn, pauseBtn, nextBtn, stopBtn, roundView, volDownIV, volUpIv)
        }

        /**
         * findChildViewById searches only the root's descendants and returns null when an id is
         * absent. The elvis turns that null into NullPointerException with the id's full resource
         * name.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
