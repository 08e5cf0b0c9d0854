/*
 * Binds fragment_remote_control's D-pad, media keys, back, home and volume views. inflate creates
 * the tree and passes its root to bind, which casts it and fills the public constructor with one
 * findViewById result per id. Unlike ViewBindings.findChildViewById, findViewById also checks the
 * root itself, and it reports a missing id by returning null rather than throwing.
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

/** Binding of fragment_remote_control, the D-pad page: the pad with its arrows and OK key, the media keys, back and home, and the volume bar. */
class FragmentRemoteControlBinding(
    private val rootView: ConstraintLayout,
    @JvmField val padContainer: ConstraintLayout,
    @JvmField val leftIV: AppCompatImageView,
    @JvmField val upIV: AppCompatImageView,
    @JvmField val rightIV: AppCompatImageView,
    @JvmField val downIV: AppCompatImageView,
    @JvmField val sourceTV: AppCompatTextView,
    @JvmField val vcrPrevIV: AppCompatImageView,
    @JvmField val vcrRewindIV: AppCompatImageView,
    @JvmField val vcrPlayContainer: AppCompatImageView,
    @JvmField val vcrFastForwardIV: AppCompatImageView,
    @JvmField val vcrNextIV: AppCompatImageView,
    @JvmField val backBtn: AppCompatTextView,
    @JvmField val homeBtn: AppCompatTextView,
    @JvmField val volumeContainer: ConstraintLayout,
    @JvmField val volDownIV: AppCompatImageView,
    @JvmField val volUpIV: AppCompatImageView,
) : ViewBinding {
    /**
     * getRoot returns the page root, while content returns the pad inside it.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The pad, whose middle splits the arrows. */
    val content: ConstraintLayout get() = padContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentRemoteControlBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRemoteControlBinding {
            // attachToRoot stays false so bind receives the inflated root rather than the parent.
            val root = inflater.inflate(R.layout.fragment_remote_control, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each view's class comes from the matching constructor parameter, so the sixteen calls
         * must stay in parameter order. The arrow, vcr and volume views all share
         * AppCompatImageView, so a swap among them would compile but wire the wrong key.
         */
        @JvmStatic
        fun bind(view: View): FragmentRemoteControlBinding = FragmentRemoteControlBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.padContainer),
            view.findViewById(R.id.leftIV),
            view.findViewById(R.id.upIV),
            view.findViewById(R.id.rightIV),
            view.findViewById(R.id.downIV),
            view.findViewById(R.id.sourceTV),
            view.findViewById(R.id.vcrPrevIV),
            view.findViewById(R.id.vcrRewindIV),
            view.findViewById(R.id.vcrPlayContainer),
            view.findViewById(R.id.vcrFastForwardIV),
            view.findViewById(R.id.vcrNextIV),
            view.findViewById(R.id.backBtn),
            view.findViewById(R.id.homeBtn),
            view.findViewById(R.id.volumeContainer),
            view.findViewById(R.id.volDownIV),
            view.findViewById(R.id.volUpIV),
        )
    }
}
