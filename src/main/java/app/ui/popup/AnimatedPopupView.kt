/*
 * Abstract dialog layout that animates itself in and out within its parent and sets its width by
 * orientation. prepareLayout anchors it to a ConstraintLayout parent. animateIn runs the entry
 * animation over popDuration, and enqueueAction runs the exit animation over dismissDuration,
 * handing the action to the animator. Each of these three first gets FirebaseCrashlytics from
 * FirebaseApp and throws NullPointerException if it is absent.
 */
package app.ui.popup

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.removeads.purchase.DelayedAction
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import crashlytics.FirebaseCrashlytics
import app.dialog.BaseDialogLayout
import firebase.FirebaseApp
import animation.ConstraintAnimator

abstract class AnimatedPopupView(context: Context) : BaseDialogLayout(context) {

    /**
     * Set to false for this popup type; subclasses may override it again.
     */
    override var dismissOnTap: Boolean = false

    /**
     * Entry animation length used by animateIn; it is 0 unless a subclass overrides it.
     */
    open var popDuration: Long = 0
    /**
     * Exit animation length used by enqueueAction; it is also 0 by default.
     */
    open var dismissDuration: Long = 0

    final override fun prepareLayout() {
        val parent = parent
        // Without a ConstraintLayout parent, the initial constraint is skipped entirely.
        if (parent !is ConstraintLayout) return

        val crashUniqueIdentifier = this.crashUniqueIdentifier
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.a.c("$crashUniqueIdentifier: setInitialLayoutParams()")
        ConstraintAnimator.connectToParent(this, 4, parent, 3, 0)
    }

    final override fun enqueueAction(action: DelayedAction) {
        // If the dialog was already removed from screen, don't attempt to animate it further on.
        val group = this.parent as? ViewGroup ?: return action.run()

        val crashUniqueIdentifier = this.crashUniqueIdentifier
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.a.c("$crashUniqueIdentifier: dialogWillDismiss. Animating...")
        ConstraintAnimator.animateConstraint(this, 3, 4, group, 3, 0, dismissDuration, action, 80)
    }

    final override fun animateIn(action: Runnable?) {
        ConstraintAnimator.prepareForAnimation(this)
        // Calling this while detached throws, since parent is cast without a null check.
        val group = parent as ViewGroup

        val crashUniqueIdentifier = this.crashUniqueIdentifier
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.a.c("$crashUniqueIdentifier: onDialogReady. Animating...")
        ConstraintAnimator.animateConstraint(this, 4, 3, group, 3, 0, popDuration, action, 80)
    }

    /**
     * Landscape uses the tablet dialog width on every device.
     */
    final override fun applyLandscapeLayout() {
        this.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = resources.getDimension(R.dimen.TABLET_DIALOG_WIDTH).toInt()
        }
    }

    final override fun applyPortraitLayout() {
        App.instance
        when {
            // Portrait uses the tablet width only when the is_tablet lookup returns true (its
            // default is false); otherwise the popup fills the parent width.
            com.bumptech.glide.f.z().a("is_tablet", false) -> {
                this.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = resources.getDimension(R.dimen.TABLET_DIALOG_WIDTH).toInt()
                }
            }

            else -> this.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
}

/** The name the dialog logs under, as a property. */
private val BaseDialogLayout.crashUniqueIdentifier: String
    get() = getCrashUniqueIdentifier()
