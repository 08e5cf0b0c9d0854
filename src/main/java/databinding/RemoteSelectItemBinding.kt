/*
 * Wraps layout remote_select_item, a single icon-and-title entry. inflate creates it, and bind
 * pairs the root, cast to ConstraintLayout, with the views fetched by requireView under ids
 * remoteTypeIcon and remoteTypeTitle.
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
 * View binding of layout remote_select_item.
 */
class RemoteSelectItemBinding(
    private val rootView: ConstraintLayout,
    val remoteTypeIcon: AppCompatImageView,
    val remoteTypeTitle: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RemoteSelectItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RemoteSelectItemBinding {
            // attachToRoot stays false so inflate returns the item's own root, which bind needs.
            // Attaching, when asked, is done by hand on the next line and is skipped for a null
            // parent.
            val view = inflater.inflate(R.layout.remote_select_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): RemoteSelectItemBinding = RemoteSelectItemBinding(
            view as ConstraintLayout,
            view.requireView(R.id.remoteTypeIcon),
            view.requireView(R.id.remoteTypeTitle)
        )
    }
}
