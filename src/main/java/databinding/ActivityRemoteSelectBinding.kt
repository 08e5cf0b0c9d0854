/*
 * Gives typed access to the remote-type picker: its banner slot, a close icon and a nested binding
 * for the list of remote choices. bind casts the root to ConstraintLayout and requires each child
 * by id. It builds the nested binding from the view with id remoteViews, so the inner binding is
 * made in the same pass.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/**
 * View binding of layout activity_remote_select: the remote-type picker with its banner slot and
 * close button.
 */
class ActivityRemoteSelectBinding(
    val rootLayout: ConstraintLayout,
    val adsContainer: FrameLayout,
    val innerContent: RemoteSelectContentBinding,
    val actionView: AppCompatImageView
) : ViewBinding {

    /**
     * Unlike most bindings here, the root is also a public field, rootLayout, besides being
     * returned by getRoot.
     */
    override fun getRoot(): ConstraintLayout = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRemoteSelectBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityRemoteSelectBinding {
            val view = inflater.inflate(R.layout.activity_remote_select, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * actionView is the view with id closeRemoteSelectIV; the field name does not follow the
         * id.
         */
        @JvmStatic
        fun bind(view: View): ActivityRemoteSelectBinding = ActivityRemoteSelectBinding(
            view as ConstraintLayout,
            view.requireView(R.id.adsContainer),
            RemoteSelectContentBinding.bind(view.requireView(R.id.remoteViews)),
            view.requireView(R.id.closeRemoteSelectIV)
        )
    }
}
