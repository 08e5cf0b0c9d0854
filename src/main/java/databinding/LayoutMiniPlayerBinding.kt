/*
 * Wraps the layout_mini_player tree: a round image, a seek bar and three text views under a
 * ConstraintLayout root. bind resolves the five children once through find and keeps them under
 * their layout ids. The class adds readable getters that return those same views, so either name
 * reaches one object.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.RoundImageView

/** Binding of layout layout_mini_player: the music mini player (picture and play button, track name, position). */
class LayoutMiniPlayerBinding (
    private val rootView: ConstraintLayout,
    @JvmField val beep: AppCompatTextView,
    @JvmField val endIcon: RoundImageView,
    @JvmField val endTitle: AppCompatTextView,
    @JvmField val pip: AppCompatSeekBar,
    @JvmField val progress: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The track picture, which plays or pauses when pressed. */
    val thumbnail: RoundImageView
        get() = endIcon

    /** The position in the track. */
    val seekBar: AppCompatSeekBar
        get() = pip

    /** The time played. */
    val positionText: AppCompatTextView
        get() = beep

    /** The time the seek bar points at. */
    val timeText: AppCompatTextView
        get() = endTitle

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutMiniPlayerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutMiniPlayerBinding {
            val root = inflater.inflate(R.layout.layout_mini_player, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LayoutMiniPlayerBinding {
            // Lookups follow constructor order. The first absent id throws a NullPointerException
            // naming it, and the root cast runs only after all five succeed.
            val beep = find<AppCompatTextView>(view, R.id.beep)
            val endIcon = find<RoundImageView>(view, R.id.endIcon)
            val endTitle = find<AppCompatTextView>(view, R.id.endTitle)
            val pip = find<AppCompatSeekBar>(view, R.id.pip)
            val progress = find<AppCompatTextView>(view, R.id.progress)
            // progress has no readable alias; it is reached only by its layout name.
            return LayoutMiniPlayerBinding(view as ConstraintLayout, beep, endIcon, endTitle, pip, progress)
        }

        /**
         * Generic lookup shared by bind: it searches below view, not view itself, and turns a null
         * result into an exception with the full resource name.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
