package com.bravovik.remoteforsamsung.topbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ads2.MainActivity
import app.cast.media.DispatchRunnable
import app.clicks.ClickDispatcher
import app.topbar.items.TopBarCallback
import app.topbar.items.TopBarClickHandler
import app.topbar.items.TopBarItemAdapter
import app.topbar.items.TopBarItemHost
import app.topbar.items.TopBarItemType
import app.topbar.items.ViewLifecycleCallbacks
import topbaractions.TopBarAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.R
import viewutils.animateConstraintChange
import viewutils.setViewEnabled
import app.touch.TouchListener
import databinding.TopBarBinding
import animations.fadeInView
import animations.fadeOutView
import app.cast.CastMode

class TopBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), TopBarItemHost {

    var floatingRVHandler: TopBarItemAdapter = TopBarItemAdapter().apply {
        isAnimating = true
        isStartupState = true
    }

    override val binding = TopBarBinding.bind(inflate(context, R.layout.top_bar, this))

    var onSettingsContainerTouch = TouchListener(TopBarClickHandler(this, 3), 0f, 6)
    var onMicClick = TouchListener(TopBarClickHandler(this, 2), 0f, 6)
    var onInfoBtnClick = TouchListener(TopBarClickHandler(this, 1), 0f, 6)
    val onActionsFeaturesClick: View.OnClickListener = ClickDispatcher(this, 7)

    init {
        floatingRVHandler.itemHost = this

        binding.apply {
            // the tag tells the shared click listener which container was clicked
            tbvActions.tag = 96
            tbvActions.setOnClickListener(onActionsFeaturesClick)
            tbvFeatures.tag = 95
            tbvFeatures.setOnClickListener(onActionsFeaturesClick)
            // settings btn click
            tbvSettings.setOnTouchListener(onSettingsContainerTouch)
            // done btn click
            doneBtn.setOnTouchListener(TouchListener(TopBarClickHandler(this@TopBarView, 0), 0f, 6))

            tbvVoiceControlBtn.setOnTouchListener(onMicClick)
            tbvInfo.setOnTouchListener(onInfoBtnClick)
            // Posted so it runs after the icon is attached and laid out.
            tbvIcon.post(DispatchRunnable(this@TopBarView, 10))
        }
    }

    fun buildTransition(): TopBarItemType? {
        val tapRes = floatingRVHandler.onTopBarTap(this, binding)
        // Marks the adapter as animating after the tap has been handled, so the tap sees the
        // previous state.
        floatingRVHandler.isAnimating = true
        return tapRes
    }

    fun setFeature(@StringRes byTextRes: Int) {
        val autofit = binding.tvTopBarBottomText
        val td = resources.getDimension(R.dimen.size_tbv_btm_text_h_p)
        autofit.setText(byTextRes)
        // The text size is reset in pixels after each text change so it uses the dimension, not
        // the current size.
        autofit.setTextSize(TypedValue.COMPLEX_UNIT_PX, td)
        requestLayout()
    }

    fun animateHide(setHide: Boolean, animDuration: Long, onAnimDone: Runnable?) {
        if (setHide) {
            FirebaseCrashlytics.getInstance().log("TBV: setHide true. Animating...")
            // hide
            animateConstraintChange(binding.root, ConstraintSet.TOP, ConstraintSet.BOTTOM,
                parent as ConstraintLayout, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                animDuration, onAnimDone, 80)
        } else {
            FirebaseCrashlytics.getInstance().log("TBV: setHide false. Animating...")

            // show
            animateConstraintChange(this, ConstraintSet.BOTTOM, ConstraintSet.TOP, parent as ConstraintLayout,
                ConstraintSet.TOP, ConstraintSet.PARENT_ID, animDuration, onAnimDone, 80)
        }
    }

    /**
     * This method animates the done button and content visibility
     *
     * @param setHide whether to hide the content or not
     * @param onAnimDone the controller to keep for this view
     */
    fun animateContentVisibility(setHide: Boolean, onAnimDone: ViewLifecycleCallbacks?) {
        // The view is re-enabled before fading so the done button and content can receive touches
        // during the switch.
        setViewEnabled(this@TopBarView, true)
        // The controller is replaced on every call, so only the most recent callbacks are kept.
        this.controller = onAnimDone

        // Hiding the content shows the done button in its place; showing the content fades the
        // button out.
        if (setHide) {
            fadeInView(15, 0L, binding.doneBtn, null)
            fadeOutView(binding.contentContainer, 0L, null, 0, 7)
        } else {
            fadeOutView(binding.doneBtn, 0L, null, 0, 7)
            fadeInView(15, 0L, binding.contentContainer, null)
        }
    }

    var callback: TopBarCallback? = null

    /** The screen the top bar is on. */
    val screen: TopBarCallback? get() = callback

    /** The lists of the top bar, and the binding they draw into. */
    val itemAdapter: TopBarItemAdapter get() = floatingRVHandler
    val itemsBinding: TopBarBinding get() = binding

    var controller: ViewLifecycleCallbacks? = null

    var features: ArrayList<CastMode>? = null
    var capabilities: ArrayList<TopBarAction>? = null

    fun getBackButton(): View? {
        return binding.tbvBackBtn
    }
    /**
     * Returns 0 when no callback is set or the activity has no banner holder.
     */
    fun getBannerAdHeight(): Int {
        var bannerAdHeight = 0
        if (callback != null) {
            // A non-null callback is assumed to be a MainActivity; any other implementation fails
            // this cast.
            val mainActivity = callback as MainActivity?
            if (mainActivity!!.bannerHolder != null) {
                // measuredHeight is 0 until the banner has been measured by a layout pass.
                bannerAdHeight = mainActivity.bannerHolder!!.measuredHeight
            }
        }
        return bannerAdHeight
    }

    /** The floating lists of the top bar: ready when no list is animating. */
    val floatingHelper: TopBarItemAdapter
        get() = floatingRVHandler

    /** Clears the title under the bar that names the shown page. */
    fun resetFeature() {
        binding.tvTopBarBottomText.text = ""
    }

    /** Shows or hides the back button, for the page [page] shown under the bar. */
    fun updateNavigation(showBack: Boolean, page: Any?) {
        binding.tbvBackBtn.visibility = if (showBack) View.VISIBLE else View.GONE
    }

    /** Shows the bar's content ([visible]) or the done button for the page [excluding] that edits. */
    fun animateContentVisibility(visible: Boolean, excluding: Any?) {
        animateContentVisibility(!visible, excluding as? ViewLifecycleCallbacks)
    }

    /** Enters or leaves the edit mode of [page]: the done button replaces the bar's content. */
    fun setEditMode(editing: Boolean, page: Any?) {
        animateContentVisibility(editing, page as? ViewLifecycleCallbacks)
    }

    /** Hides the bar over the page view [anchor]. */
    fun animateHide(anchor: View, animDuration: Long, onAnimDone: Runnable?) {
        animateHide(true, animDuration, onAnimDone)
    }

    fun animateVisibility(visible: Boolean, animDuration: Long, onAnimDone: Runnable?) {
        animateHide(!visible, animDuration, onAnimDone)
    }

    companion object {
        const val defaultState = 0
    }

    override val topBarView: TopBarView
        get() = this
}
