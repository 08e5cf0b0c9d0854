/*
 * Builds a TopBarItemBinding from the list_item_features_actions_normal layout and exposes that as
 * a three-argument function reference taking an inflater, a parent and an attach flag. The row is
 * inflated detached and added to the parent only when the flag is set. Its four required children
 * are then looked up in a fixed order, and the binding is returned only if all of them are found.
 */
package app.topbar.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.RoundView
import databinding.TopBarItemBinding
import kotlin.jvm.internal.FunctionReferenceImpl

object ActionsItemInflater : FunctionReferenceImpl(
    3,
    TopBarItemBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/bravovik/remoteforsamsung/databinding/ListItemFeaturesActionsNormalBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TopBarItemBinding {
        val layoutInflater = p1
        val viewGroup = p2
        val booleanValue = p3
        val inflate = layoutInflater.inflate(R.layout.list_item_features_actions_normal, viewGroup, false)
        // When the flag is true the parent must be non-null, or the !! throws before any lookup
        // happens.
        if (booleanValue) {
            viewGroup!!.addView(inflate)
        }

        // id always holds the view about to be looked up, so the exception names the first missing
        // one: if stripItemIcon is absent, id is still R.id.stripItemIcon when the checks fall
        // through to the throw.
        var id = R.id.moduleItemCollectionClicker
        val iv_top: RoundView? = ViewBindings.findChildViewById<RoundView>(inflate, R.id.moduleItemCollectionClicker)
        if (iv_top != null) {
            id = R.id.ivTop
            val ivTop: AppCompatImageView? =
                ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.ivTop)
            if (ivTop != null) {
                id = R.id.stripItemIcon
                val stripItemIcon: AppCompatImageView? =
                    ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.stripItemIcon)
                if (stripItemIcon != null) {
                    id = R.id.stripItemText
                    val stripItemText: AppCompatTextView? =
                        ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.stripItemText)
                    if (stripItemText != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws.
                        return TopBarItemBinding(inflate as ConstraintLayout, iv_top, ivTop, stripItemIcon, stripItemText)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.getResources()
                    .getResourceName(id)
            )
        )
    }
}
