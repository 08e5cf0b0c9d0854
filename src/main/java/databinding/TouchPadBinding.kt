/*
 * Gives direct references to the views of the fragment_touch_pad layout, so callers need no
 * repeated lookups. The companion either inflates the layout or takes a root that is already
 * inflated, and in both cases ends in bind. bind casts the root and looks up each child once by
 * id. The three extra getters return the same objects as the matching constructor fields, so
 * either name reaches the same view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.onlinecontainer.features.touchpad.TouchPadSurfaceView
import com.bravovik.remoteforsamsung.topstrip.top.TopStripView

/** Binding of fragment_touch_pad, the touch pad page: the quick-key strip over the pad, the pad's icon and hint, and the container of the key bank. */
class TouchPadBinding(
    private val rootView: ConstraintLayout,
    @JvmField val contentView: ConstraintLayout,
    @JvmField val topStripView: TopStripView,
    @JvmField val surfaceView: TouchPadSurfaceView,
    @JvmField val iconView: AppCompatImageView,
    @JvmField val hintTV: AppCompatTextView,
    @JvmField val topStripContainer: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * topStrip, touchAreaIV and container return the same views as topStripView, iconView and
     * topStripContainer.
     */
    val topStrip: TopStripView get() = topStripView
    val touchAreaIV: AppCompatImageView get() = iconView
    val container: ConstraintLayout get() = topStripContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TouchPadBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TouchPadBinding {
            // attachToRoot is false so that inflate returns the layout's own root rather than the
            // parent; the parent still supplies the layout params.
            val root = inflater.inflate(R.layout.fragment_touch_pad, parent, false)
            // When parent is null the flag has no effect and the root stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A root that is not a ConstraintLayout fails the cast with ClassCastException. A missing
         * id gives null from findViewById, and the non-null constructor parameters reject it with
         * a NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): TouchPadBinding = TouchPadBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.contentView),
            view.findViewById(R.id.topStripView),
            view.findViewById(R.id.surfaceView),
            view.findViewById(R.id.iconView),
            view.findViewById(R.id.hintTV),
            view.findViewById(R.id.topStripContainer),
        )
    }
}
