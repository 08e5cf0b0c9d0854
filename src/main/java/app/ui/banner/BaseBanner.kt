/*
 * Banner-style dialog layout that slides in and out against its parent's edge using
 * ConstraintAnimator, and picks its width by orientation. prepareLayout docks it to a
 * ConstraintLayout parent before animateIn animates it. enqueueAction plays the dismiss animation
 * before the queued action, or runs the action at once when there is no ViewGroup parent. Each
 * animated step first logs to the Crashlytics component, throwing if that component is not
 * registered.
 */
package app.ui.banner

import android.content.Context
import android.view.ViewGroup
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import animation.ConstraintAnimator
import app.dialog.BaseDialogLayout
import app.removeads.purchase.DelayedAction
import components.ComponentRegistry
import crash.CrashlyticsComponent

abstract class BaseBanner(context: Context) : BaseDialogLayout(context) {
    override var dismissOnTap: Boolean = true

    /**
     * Subclasses can override these; they are the durations passed to the show and dismiss
     * animations.
     */
    open var popDuration: Long = 300L
    open var dismissDuration: Long = 200L

    override fun enqueueAction(action: DelayedAction) {
        val vp: ViewParent? = getParent()
        // With no ViewGroup parent there is nothing to animate against, so the action runs
        // immediately.
        val group = vp as? ViewGroup ?: return action.run()

        val crashlytics = ComponentRegistry.getInstance().get(CrashlyticsComponent::class.java) as CrashlyticsComponent?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.core.log("${getCrashUniqueIdentifier()}: dialogWillDismiss. Animating...")

        // The action goes to the animator instead of being run here, so it is tied to the dismiss
        // animation.
        ConstraintAnimator.animateConstraint(
            this,
            4,
            3,
            group,
            4,
            0,
            dismissDuration,
            action,
            80
        )
    }

    override fun animateIn(runnable: Runnable?) {
        ConstraintAnimator.prepareForAnimation(this)

        // This hard cast requires the banner to already be attached to a ViewGroup, otherwise it
        // throws.
        val vp: ViewGroup = getParent() as ViewGroup

        val crashlytics = ComponentRegistry.getInstance().get(CrashlyticsComponent::class.java) as CrashlyticsComponent?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.core.log("${getCrashUniqueIdentifier()}: onDialogReady. Animating...")

        // Same arguments as the dismiss call with 3 and 4 swapped, so entry mirrors dismissal.
        ConstraintAnimator.animateConstraint(
            this,
            3,
            4,
            vp,
            4,
            0,
            popDuration,
            runnable,
            80
        )

    }

    final override fun applyLandscapeLayout() {
        getLayoutParams().let {
            it as ConstraintLayout.LayoutParams
            // The cast above throws unless the parent is a ConstraintLayout.
            it.width = getResources().getDimension(2131165271).toInt()
            setLayoutParams(it)
        }
    }

    final override fun applyPortraitLayout() {
        // When the flag is unset it defaults to false, so the banner takes the full-width phone
        // layout.
        val isTablet = com.bumptech.glide.f.z().a("is_tablet", false)
        if (isTablet) {
            getLayoutParams().let {
                it as ConstraintLayout.LayoutParams
                it.width = getResources().getDimension(2131165271).toInt()
                setLayoutParams(it)
            }
        } else {
            getLayoutParams().let {
                it as ConstraintLayout.LayoutParams
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                setLayoutParams(it)
            }
        }
    }

    override fun prepareLayout() {
        // A parent that is not a ConstraintLayout skips both the log and the docking.
        val cl = getParent() as? ConstraintLayout ?: return

        val crashlytics = ComponentRegistry.getInstance().get(CrashlyticsComponent::class.java) as CrashlyticsComponent?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.core.log("${getCrashUniqueIdentifier()}: setInitialLayoutParams()")

        // Place the banner's top against the parent's bottom before it animates in.
        ConstraintAnimator.connectToParent(
            this,
            3,
            cl,
            4,
            0
        )
    }
}
