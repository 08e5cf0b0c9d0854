/*
 * Binds the search_view layout. The constructor is private, so the companion's inflate and bind
 * build every instance; searchInput is a second name for deviceNicknameTv. Unlike the other
 * bindings here, the root is kept as a plain View with no cast, and children are found with
 * findViewById.
 */
package app.databinding

import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of layout search_view: the nickname field and avatar list of a saved device. */
class SearchViewBinding private constructor(
    private val rootView: View,
    @JvmField val backBtn: ImageView,
    @JvmField val nicknameTv: TextView,
    @JvmField val deviceNicknameTv: EditText,
    @JvmField val rv: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The nickname field, where searches are typed. */
    val searchInput: EditText get() = deviceNicknameTv

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SearchViewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchViewBinding {
            // Inflated detached so the parent's layout params apply; the view is added only when
            // attachToParent is true and parent is non-null.
            val view = inflater.inflate(R.layout.search_view, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * findViewById searches the root and all its descendants, so a child with the same ID
         * deeper in the tree can also be matched.
         */
        @JvmStatic
        fun bind(view: View): SearchViewBinding = SearchViewBinding(
            view,
            view.findViewById(R.id.backBtn),
            view.findViewById(R.id.nicknameTv),
            view.findViewById(R.id.deviceNicknameTv),
            view.findViewById(R.id.rv),
        )
    }
}
