/*
 * Binds one row of the top bar lists. Both inflate overloads hand the work to ActionsItemInflater,
 * while bind takes a row that is already inflated, casts it to ConstraintLayout and finds four
 * children with findViewById.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.topbar.items.ActionsItemInflater
import com.bravovik.remoteforsamsung.addtomodulesssss.views.RoundView

/**
 * Binding of list_item_features_actions_normal, a row of the top bar's floating lists: icon,
 * title, new-feature red dot and selected indicator.
 */
class TopBarItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val moduleItemCollectionClicker: RoundView,
    @JvmField val ivTop: AppCompatImageView,
    @JvmField val stripItemIcon: AppCompatImageView,
    @JvmField val stripItemText: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * The getters give other names to the id-based fields. titleTV and optionalIV return the strip
     * text and icon, selectedItemIndicatorIV returns ivTop, and newFeatureRedDot returns the
     * RoundView found under moduleItemCollectionClicker.
     */
    val titleTV: AppCompatTextView get() = stripItemText
    val optionalIV: AppCompatImageView get() = stripItemIcon
    val selectedItemIndicatorIV: AppCompatImageView get() = ivTop
    val newFeatureRedDot: RoundView get() = moduleItemCollectionClicker

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TopBarItemBinding = ActionsItemInflater.invoke(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TopBarItemBinding =
            ActionsItemInflater.invoke(inflater, parent, attachToParent)

        @JvmStatic
        fun bind(view: View): TopBarItemBinding = TopBarItemBinding(
            view as ConstraintLayout,
            view.findViewById(com.bravovik.remoteforsamsung.R.id.moduleItemCollectionClicker),
            view.findViewById(com.bravovik.remoteforsamsung.R.id.ivTop),
            view.findViewById(com.bravovik.remoteforsamsung.R.id.stripItemIcon),
            view.findViewById(com.bravovik.remoteforsamsung.R.id.stripItemText),
        )
    }
}
