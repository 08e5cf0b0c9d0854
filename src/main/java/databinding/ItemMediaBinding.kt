/*
 * Wraps one item_media cell: a thumbnail, a camera icon, a duration text and a selection border
 * view. bind resolves the four children below the root through find, in that order, and the first
 * absent id throws a NullPointerException with its resource name. The constructor is private, so
 * bind is the only way in.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout item_media: a cell of the picked media grid. */
class ItemMediaBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val thumbnail: AppCompatImageView,
    @JvmField val camIv: AppCompatImageView,
    @JvmField val durationTv: AppCompatTextView,
    @JvmField val selectedBorderView: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemMediaBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemMediaBinding {
            val root = inflater.inflate(R.layout.item_media, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ItemMediaBinding {
            val thumbnail = find<AppCompatImageView>(view, R.id.thumbnail)
            val camIv = find<AppCompatImageView>(view, R.id.camIv)
            val durationTv = find<AppCompatTextView>(view, R.id.durationTv)
            // Typed as plain View, so the border can be any view class; only its presence is
            // checked.
            val selectedBorderView = find<View>(view, R.id.selectedBorderView)
            // The root cast happens last, after all four children were found.
            return ItemMediaBinding(view as ConstraintLayout, thumbnail, camIv, durationTv, selectedBorderView)
        }

        /**
         * Shared lookup; T comes from the caller's type argument.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
