package app.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.callbacks.DismissCallback
import app.callbacks.UnaryAction
import app.cast.media.DispatchRunnable
import app.removeads.purchase.DelayedAction
import app.ui.motion.ensureViewId as prepareView
import app.ui.motion.setEnabledRecursively as setTouchBlocked
import com.bravovik.remoteforsamsung.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Abstract base view for modal dialogs.
 * Subclasses override createBinding() to supply their own view binding.
 */
abstract class BaseDialogLayout(context: Context) : ConstraintLayout(context) {

    open val binding: ViewBinding = this.createBinding()
    open var lockOtherViews = false
    open var dismissOnTap = false
    var dimBehind = false
    var dialogDidDismissed: DismissCallback? = null

    companion object {
        var instanceCount = 0

        /**
         * Shows [dialog] in [container]; [mask] marks the arguments the caller left at their
         * defaults, all of which are given here.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun showIn(dialog: BaseDialogLayout, container: ConstraintLayout, lockOtherViews: Boolean, dimBehind: Boolean, completion: UnaryAction?, mask: Int) =
            dialog.showIn(container, lockOtherViews, dimBehind, completion)
    }

    init {
        tag = 3035

        instanceCount += 1

        // Each open dialog raises its Z by 2, e.g. the third adds 6 to the base dimension, so
        // newer dialogs draw above older ones.
        this.translationZ = this.resources.getDimension(R.dimen.default_padding) + (instanceCount * 1.0f) + (instanceCount * 1.0f)
    }

    abstract fun createBinding(): ViewBinding

    abstract fun applyLandscapeLayout()
    abstract fun prepareLayout()
    abstract fun animateIn(onComplete: Runnable?)
    abstract fun applyPortraitLayout()
    open fun onBeforeShow() = setupViews()

    /** Wires the views before the dialog is shown; the name some dialogs give [onBeforeShow]. */
    open fun setupViews() {}
    abstract fun getCrashUniqueIdentifier(): String
    abstract fun enqueueAction(action: DelayedAction)

    fun dismiss(animated: Boolean = true, completion: Runnable? = null) {
        // Clamped at zero so repeated dismiss calls cannot push the count negative.
        instanceCount -= 1

        if (instanceCount < 0) {
            instanceCount = 0
        }

        FirebaseCrashlytics.getInstance().log("${this.getCrashUniqueIdentifier()}: dismiss")
        // Without animation the dialog is removed at once and the completion runs directly.
        if (!animated) {
            this.removeSelf(completion)
            return
        }

        this.enqueueAction(DelayedAction(9, this, completion))
    }

    fun removeDimOverlay() {
        // Fades out the dim overlay added by showIn
        val host = this.parent as? ViewGroup ?: return
        // Returns quietly when no overlay with this tag exists in the parent.
        val dimView = host.findViewWithTag<View>("dim_overlay_view") ?: return

        dimView.animate()?.alpha(0f)?.setDuration(200)?.withEndAction(DispatchRunnable(dimView, 9))?.start()
    }

    fun removeSelf(completion: Runnable?) {
        // A dialog already detached is ignored, so callbacks do not fire twice.
        val ownerView = this.parent as? ViewGroup ?: return

        if (this.lockOtherViews) {
            ownerView.setTouchBlocked(true)
        }

        if (this.dimBehind) {
            this.removeDimOverlay()
        }

        // Removal comes before the callbacks, so they see the dialog already out of the hierarchy.
        ownerView.removeView(this)

        this.onDismissed()

        this.dialogDidDismissed?.invoke()

        completion?.run()
    }

    open fun onDismissed() {
        // Subclasses override as needed.
    }

    fun onBackgroundTap() {
        if (this.dismissOnTap) this.dismiss()
    }

    fun showIn(container: ConstraintLayout, lockOtherViews: Boolean = true, dimBehind: Boolean = false, completion: UnaryAction? = null) {
        FirebaseCrashlytics.getInstance().log("${this.getCrashUniqueIdentifier()}: pop")

        this.lockOtherViews = lockOtherViews

        if (lockOtherViews) {
            // Unlocked here and locked again in removeSelf, so these calls must stay paired.
            container.setTouchBlocked(false)
        }

        this.dimBehind = dimBehind

        if (dimBehind) {
            // Create a semi-transparent overlay behind the dialog to dim the background
            val dimView = View(container.context).apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                this.prepareView()
                setBackgroundColor(Color.BLACK)
                tag = "dim_overlay_view"
                alpha = 0f
                isClickable = false
            }

            // Insert it directly behind the dialog view
            container.addView(dimView, container.indexOfChild(this))
            dimView.animate().alpha(0.2f).setDuration(300).start()
        }

        this.prepareView()
        this.onBeforeShow()

        container.addView(this)

        // Start invisible; PostLayoutTask handles the reveal.
        this.alpha = 0f

        // Posting defers layout until the view is attached and measured.
        this.binding.root.post(PostLayoutTask(this, completion))
    }

    /** Shows this dialog in [container]; [onDismiss], when given, runs once it has been dismissed. */
    fun showDialogIn(container: ConstraintLayout, lockOtherViews: Boolean = true, onDismiss: DismissCallback? = null) {
        if (onDismiss != null) dialogDidDismissed = onDismiss
        showIn(container, lockOtherViews)
    }

    /** Shows this dialog in [container] with the default options of [showIn]. */
    fun show(container: ConstraintLayout) = showIn(container)
}
