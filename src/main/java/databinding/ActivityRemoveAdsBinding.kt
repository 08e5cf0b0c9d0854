/*
 * Gives typed access to the remove-ads screen: a flipper between content and loading pages, a
 * description, a buy button, a loading line and several views that may be absent from the layout.
 * bind requires the views the screen always uses and looks the others up with findViewById,
 * storing null when they are missing. Callers must therefore null-check subStatusLayout,
 * subStatusTV, actionButton, toolbar and titleTV. Some getters rename fields, and two names point
 * at views whose ids differ from them.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.viewsused.AppButtonView
import com.bravovik.remoteforsamsung.viewsused.AppToolbarView

/**
 * View binding of layout activity_remove_ads: the remove-ads screen with its status pages, buy
 * button and illustration.
 */
class ActivityRemoveAdsBinding(
    private val rootView: ConstraintLayout,
    val subStatusLayout: ConstraintLayout?,
    val subStatusTV: AppCompatTextView?,
    val contentLayout: ConstraintLayout,
    val viewFlipper: ViewFlipper,
    val descriptionTV: AppCompatTextView,
    val buyButton: AppCompatImageView,
    val loadingContainer: LinearLayoutCompat,
    val loadingTV: AppCompatTextView,
    val actionButton: AppButtonView?,
    val toolbar: AppToolbarView?,
    val titleTV: AppCompatTextView?
) : ViewBinding {
    /** The illustration; its tag counts the taps on it. */
    val illuIV: AppCompatImageView get() = rootView.requireView(R.id.illuIV)

    /** The header of the screen. */
    val headerView: AppCompatTextView? get() = titleTV

    /** The status line of the loading page. */
    val statusTv: AppCompatTextView get() = loadingTV

    /** The part holding the screen's actions. */
    val actionsContainer: ConstraintLayout get() = contentLayout

    /**
     * The actionsContainer getter returns contentLayout, the view with id removeAdsContent. The
     * view with id actionsContainer is held in subStatusLayout instead.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRemoveAdsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityRemoveAdsBinding {
            // Inflated unattached so that bind receives the layout root; a requested attach
            // without a parent is dropped.
            val view = inflater.inflate(R.layout.activity_remove_ads, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * illuIV is not bound here: its getter searches the root on every access and throws if the
         * id is missing. statusTv returns loadingTV, the view with id statusTv, and headerView
         * returns titleTV, the view with id toolbar_title.
         */
        @JvmStatic
        fun bind(view: View): ActivityRemoveAdsBinding = ActivityRemoveAdsBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.actionsContainer),
            view.findViewById(R.id.actionsText),
            view.requireView(R.id.removeAdsContent),
            view.requireView(R.id.removeAdsFlipper),
            view.requireView(R.id.descriptionTV),
            view.requireView(R.id.buyButton),
            view.requireView(R.id.loadingContainer),
            view.requireView(R.id.statusTv),
            view.findViewById(R.id.removeAdsActionButton),
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.toolbar_title)
        )
    }
}
