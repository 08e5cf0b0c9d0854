/*
 * Gives typed access to the splash screen's logo, title and status line. inflate builds the tree,
 * and bind casts the root to ConstraintLayout and requires each of the three views. A missing view
 * fails with its id's resource name.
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

/**
 * View binding of layout activity_root.
 */
class ActivityRootBinding(
    private val rootView: ConstraintLayout,
    val logo: AppCompatImageView,
    val title: AppCompatTextView,
    val status: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRootBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityRootBinding {
            // Attach false keeps the returned root the layout's own; adding it to the parent
            // follows only on request.
            val view = inflater.inflate(R.layout.activity_root, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The field names drop the splash_ prefix of the ids they are bound to: splash_logo,
         * splash_title and splash_status.
         */
        @JvmStatic
        fun bind(view: View): ActivityRootBinding = ActivityRootBinding(
            view as ConstraintLayout,
            view.requireView(R.id.splash_logo),
            view.requireView(R.id.splash_title),
            view.requireView(R.id.splash_status)
        )
    }
}
