/*
 * Binds the views of an inflated fragment_all_apps tree and exposes them, along with the search
 * field under the inputField name that InputDialogBinding declares. inflate creates the tree and
 * passes it to bind, which resolves each child id through find and then casts the root. Several
 * layout ids differ from the property names, so trace a property through bind to find its id in
 * the XML.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.google.android.material.textfield.TextInputEditText

/** Binding of layout fragment_all_apps: the TV apps page (recent apps, search, all apps). */
class FragmentAllAppsBinding (
    private val rootView: ConstraintLayout,
    @JvmField val recentAppsRecyclerView: RecyclerView,
    @JvmField val recentAppsContainer: LinearLayoutCompat,
    @JvmField val appsRecyclerView: RecyclerView,
    @JvmField val searchLayout: ConstraintLayout,
    @JvmField val searchET: TextInputEditText,
    @JvmField val searchIcon: AppCompatImageView,
) : InputDialogBinding {
    /**
     * getRoot and rootLayout return the same object.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The search field. */
    override val inputField: TextInputEditText
        get() = searchET

    /** The page's root, padded below the top bar. */
    val rootLayout: ConstraintLayout get() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAllAppsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAllAppsBinding {
            val root = inflater.inflate(R.layout.fragment_all_apps, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentAllAppsBinding {
            // Ids map to fields as follows: apps_recents_list feeds the recent list,
            // search_suggested_card its container, apps_suggestions_list the full list,
            // clickLayout the search bar, textInput the field and voiceIcon the icon.
            val recentAppsRecyclerView = find<RecyclerView>(view, R.id.apps_recents_list)
            val recentAppsContainer = find<LinearLayoutCompat>(view, R.id.search_suggested_card)
            val appsRecyclerView = find<RecyclerView>(view, R.id.apps_suggestions_list)
            val searchLayout = find<ConstraintLayout>(view, R.id.clickLayout)
            val searchET = find<TextInputEditText>(view, R.id.textInput)
            val searchIcon = find<AppCompatImageView>(view, R.id.voiceIcon)
            return FragmentAllAppsBinding(view as ConstraintLayout, recentAppsRecyclerView, recentAppsContainer, appsRecyclerView, searchLayout, searchET, searchIcon)
        }

        /**
         * Any id that is not among the root's descendants (excluding the root itself) yields
         * NullPointerException naming that id.
         */
        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
