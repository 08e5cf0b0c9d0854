/*
 * Binds the rows of the top bar's floating lists, handles taps on them, and redraws the icons that
 * show whether a list is open. bind styles each TopBarListItem by its type. onItemClick runs a
 * row's action only when pendingClick was set and itemHost is present, and that action ends by
 * hiding the list. onTopBarTap closes a fully shown list, restores its arrow and clears
 * isAnimating, which backs isReady.
 */
package app.topbar.items

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import animations.setInvisible
import app.ads2.MainActivity
import app.removeads.purchase.DelayedAction
import app.cast.CastMode
import com.bravovik.remoteforsamsung.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView
import com.bravovik.remoteforsamsung.topbar.TopBarView
import databinding.TopBarBinding
import databinding.TopBarItemBinding
import imagecache.CacheStrategies
import imageoptions.ImageRequestOptions
import app.ui.selection.ItemBinder
import app.ui.selection.SelectionViewHolder
import topbaractions.TopBarAction
import views.setTextColorRes

class TopBarItemAdapter : ItemBinder {

    /**
     * Set elsewhere and consumed by onItemClick: one setting lets at most one row action run, and
     * later clicks are dropped until it is set again.
     */
    var pendingClick = false
    /**
     * Supplies the top bar binding and view that runItemAction works on.
     */
    var itemHost: TopBarItemHost? = null
    var isAnimating = false

    /** Set until the top bar has shown its first list. */
    var isStartupState = false

    /** Whether the top bar takes taps on its lists. */
    var isReady: Boolean
        get() = isAnimating
        set(value) {
            isAnimating = value
        }

    /** Draws the top bar's actions icon for its state; the top bar does so once it is laid out. */
    fun render(topBar: TopBarBinding, collapseLayout: Boolean, animateRotation: Boolean) =
        setExpandIcon(topBar, collapseLayout, animateRotation)

    /** Closes the shown floating list and returns its type, or null when none is shown. */
    fun findShownList(topBarView: TopBarView, topBar: TopBarBinding): TopBarItemType? = onTopBarTap(topBarView, topBar)

    /** The floating list [rv] is placed: it is shown and its rows take taps when it is in. */
    fun onConstraintsSet(rv: FloatingRecycleView) {
        FunctionReferenceAdapter(1, this, TopBarItemAdapter::class.java, "onConstraintsSet", "onConstraintsSet(Lcom/bravovik/remoteforsamsung/addtomodulesssss/views/floatingrecycleview/FloatingRecycleView;)V", 0, 0)
            .invoke(rv)
    }

    /**
     * Only acts on a fully shown list: it must be visible, at alpha exactly 1.0, and carry a tag,
     * so a list mid-fade at alpha 0.5 yields null.
     */
    fun onTopBarTap(topBarView: TopBarView, topBar: TopBarBinding): TopBarItemType? {
        val callback = topBarView.callback
        if (callback == null) {
            return null
        }
        val typeRv = (callback as MainActivity).activityBinding().topBarRV as FloatingRecycleView
        if (typeRv.visibility != 0 || typeRv.alpha != 1.0f || typeRv.tag == null) {
            return null
        }
        // A non-Int tag throws here; an Int matching no TopBarItemType code returns null.
        val tagValue = typeRv.tag as Int
        val resolvedType = TopBarItemType.values()
            .firstOrNull { it.code == tagValue } ?: return null

        // Ordinal 0 redraws the actions icon and turns its arrow back, ordinal 1 turns the
        // features arrow back, and other types only fade out.
        when (resolvedType.ordinal) {
            0 -> setExpandIcon(topBar, collapseLayout = false, animateRotation = true)
            1 -> rotateArrow(topBar.featuresExpandIV)
        }
        // isReady reads false from here, before the fade starts.
        isAnimating = false
        typeRv.setInvisible(onEnd = AnimationEndCallback(this, 0))
        return resolvedType
    }

    override fun bind(
        binderHolder: SelectionViewHolder,
        value: Any,
        isActive: Boolean,
        isLastItem: Boolean
    ) {
        // Values must be TopBarListItem and bindings TopBarItemBinding, or the casts throw
        // ClassCastException.
        val topBarListItemVal = value as TopBarListItem
        val topBarItemBinding = binderHolder.viewBinding
        when (topBarListItemVal.itemType.ordinal) {
            0 -> {
                val imgInclude = topBarItemBinding as TopBarItemBinding
                val txt = imgInclude.titleTV
                txt.setTextColorRes(2131099783)
                val img = imgInclude.optionalIV.apply {
                    ImageViewCompat.setImageTintList(
                        this, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@apply.context,
                                2131099782
                            )
                        )
                    )
                }
                // imageRes must be non-null for ordinal 0 rows, or the !! throws.
                val drawable = ContextCompat.getDrawable(
                    imgInclude.root.context,
                    topBarListItemVal.imageRes!!
                )
                // The already resolved drawable still goes through Glide so the item-image cache
                // options apply to it.
                val loadGlideRequestForInitImages = com.bumptech.glide.Glide.with(
                    binderHolder.itemView.context
                )
                loadGlideRequestForInitImages.`as`(Drawable::class.java)
                    .load(drawable)
                    .apply(ImageRequestOptions.forCacheStrategy(CacheStrategies.itemImages))
                    .into(img)
                img.visibility = View.VISIBLE
                imgInclude.selectedItemIndicatorIV.visibility = View.GONE
            }
            // These rows show no icon; isActive alone picks the title colour and whether the
            // selection indicator shows.
            1 -> {
                topBarItemBinding as TopBarItemBinding
                val txt = topBarItemBinding.titleTV
                val optionalImage = topBarItemBinding.optionalIV
                optionalImage.visibility = View.GONE
                val indicator = topBarItemBinding.selectedItemIndicatorIV
                if (isActive) {
                    txt.setTextColorRes(2131099783)
                    indicator.visibility = View.VISIBLE
                } else {
                    txt.setTextColorRes(2131099713)
                    indicator.visibility = View.GONE
                }
            }
        }
        topBarItemBinding as TopBarItemBinding
        // The red dot shows only on the last row, whatever its type.
        topBarItemBinding.newFeatureRedDot.apply {
            visibility = if (isLastItem) View.VISIBLE else View.GONE
        }
        topBarItemBinding.titleTV.apply {
            text = topBarListItemVal.label
        }
    }

    override fun onItemClick(bindValue: Any) {
        val item = bindValue as TopBarListItem
        // pendingClick is cleared even when itemHost is null, so that click is lost, not kept for
        // later.
        if (pendingClick == true) {
            pendingClick = false
            val host = itemHost
            if (host != null) {
                runItemAction(item, host)
                return
            }
        }
    }

    private fun runItemAction(
        item: TopBarListItem,
        host: TopBarItemHost
    ) {
        val tbItem = host.binding
        val tbView = host.topBarView
        val targetValue = item.id
        when (item.itemType.ordinal) {
            0 -> {
                setExpandIcon(tbItem, collapseLayout = false, animateRotation = true)
                val callback = tbView.callback
                if (callback != null) {
                    // The id must be a String equal to some TopBarAction key, or first throws
                    // NoSuchElementException.
                    val actionKey = targetValue as String
                    val targetAction = TopBarAction.values()
                        .first { it.key == actionKey }
                    (callback as MainActivity).onTopBarActionSelected(targetAction)
                }
            }
            1 -> {
                // Ordinal 1 rows carry an Int id that must match a CastMode code, with the same
                // throw otherwise.
                val modeCode = targetValue as Int
                val castMode = CastMode.values().first { it.code == modeCode }
                rotateArrow(tbItem.featuresExpandIV)
                val showAction = DelayedAction(10, castMode, tbView)
                // The DelayedAction pair runs 100 ms later on the content layout, while
                // onCastModeSelected below runs at once.
                tbView.binding.contentLayout.postDelayed(
                    DelayedAction(11, tbView, showAction),
                    100L
                )
                val callback = tbView.callback
                if (callback != null) {
                    (callback as MainActivity).onCastModeSelected(castMode)
                }
            }
        }
        // Both row types end by hiding the list; unlike onTopBarTap, isAnimating is left
        // unchanged.
        val callback = tbView.callback
        if (callback != null) {
            val topBarList = ((callback as MainActivity).activityBinding().topBarRV as FloatingRecycleView)
            topBarList.setInvisible()
        }
    }

    companion object {
        @JvmStatic
        fun rotateArrow(v: View) {
            // Only an exact 180 goes to 0, so a call mid-turn at 90 heads to 180.
            val target = if (v.rotation == 180f) 0f else 180f
            v.animate().rotation(target).setDuration(200).start()
        }

        @JvmStatic
        fun setExpandIcon(
            tbItem: TopBarBinding,
            collapseLayout: Boolean,
            animateRotation: Boolean
        ) {
            val imageView = tbItem.actionsIconIV
            if (animateRotation) {
                rotateArrow(tbItem.actionsExpandIV)
            }
            val resources = tbItem.root.resources
            // A stored UI mode wins; otherwise the system night mode decides (2 = dark)
            var uiMode = com.bumptech.glide.f.z().b("current_ui_mode", -1)
            if (uiMode == -1) {
                // Keeps the night bits: configuration uiMode 0x21 gives 0x20, which is 32, so dark
                // (2); 0x11 gives 16, so light (1).
                uiMode = if ((resources.configuration.uiMode and 0x30) == 32) 2 else 1
            }
            val isDark = uiMode == 2
            // collapseLayout picks one pair of icons and isDark picks the icon within that pair.
            val iconRes = if (collapseLayout) {
                if (isDark) 2131231449
                else 2131231448
            } else {
                if (isDark) 2131231451
                else 2131231450
            }
            // A failed Glide load is only printed, and the view keeps whatever icon it had.
            try {
                com.bumptech.glide.Glide.with(imageView.context)
                    .load(iconRes)
                    .into(imageView)
            } catch (err: Exception) {
                println(err)
            }
        }
    }
}
