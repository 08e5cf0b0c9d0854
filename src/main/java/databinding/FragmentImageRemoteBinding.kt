package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of fragment_image_remote, the image remote page: the saved remote image and the layer of its buttons. */
class FragmentImageRemoteBinding(
    private val rootView: ConstraintLayout,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val remoteIV: AppCompatImageView,
    @JvmField val btnsContainer: RelativeLayout,
) : ViewBinding {
    /**
     * constraintRoot returns this same view.
     */
    override fun getRoot(): ConstraintLayout = rootView

    val constraintRoot: ConstraintLayout get() = rootView

    /** The remote's content, which the remote picker fades out and in when the remote changes. */
    val scrollIndicator: ConstraintLayout get() = contentLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentImageRemoteBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentImageRemoteBinding {
            // Inflated without attaching, so bind receives the layout root and not the parent.
            val root = inflater.inflate(R.layout.fragment_image_remote, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Uses findViewById, which also matches the root itself. The results go straight into
         * non-null parameters, so an absent id throws at construction without naming the id.
         */
        @JvmStatic
        fun bind(view: View): FragmentImageRemoteBinding = FragmentImageRemoteBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.contentLayout),
            view.findViewById(R.id.remoteIV),
            view.findViewById(R.id.btnsContainer),
        )
    }
}
