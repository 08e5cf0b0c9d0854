package app.dialogs

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.callbacks.DismissCallback
import app.ui.motion.ensureViewId
import app.ui.motion.setEnabledRecursively
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Base of the centred in-layout dialogs: shown inside a ConstraintLayout, faded in, and while
 * [lockOtherViews] is on the views behind them take no touches.
 */
abstract class BaseDialogView(context: Context) : ConstraintLayout(context) {

    open val binding: ViewBinding = this.createBinding()
    abstract val crashUniqueIdentifier: String
    open var dismissOnTap = false
    open var lockOtherViews = true
    var dialogDidDismissed: DismissCallback? = null

    abstract fun createBinding(): ViewBinding

    /** Wires the views; runs each time the dialog is shown, before it is added. */
    abstract fun setupViews()

    /** Animates the dialog in, then runs [runnable]. */
    open fun show(runnable: Runnable) {
        animate().alpha(1f).setDuration(250L).withEndAction(runnable).start()
    }

    fun showIn(container: ConstraintLayout, lockOtherViews: Boolean = this.lockOtherViews) {
        FirebaseCrashlytics.getInstance().log("$crashUniqueIdentifier: pop")
        this.lockOtherViews = lockOtherViews
        if (lockOtherViews) container.setEnabledRecursively(false)
        ensureViewId()
        val margin = resources.getDimensionPixelSize(com.bravovik.remoteforsamsung.R.dimen.default_padding)
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginStart = margin
            marginEnd = margin
        }
        setupViews()
        container.addView(this)
        post { show(Runnable { }) }
    }

    fun dismiss(animated: Boolean = true, completion: Runnable? = null) {
        FirebaseCrashlytics.getInstance().log("$crashUniqueIdentifier: dismiss")
        if (!animated) {
            removeSelf(completion)
            return
        }
        animate().alpha(0f).setDuration(200L).withEndAction { removeSelf(completion) }.start()
    }

    fun onBackgroundTap() {
        if (dismissOnTap) dismiss()
    }

    private fun removeSelf(completion: Runnable?) {
        val owner = parent as? ViewGroup ?: return
        if (lockOtherViews) owner.setEnabledRecursively(true)
        owner.removeView(this)
        dialogDidDismissed?.invoke()
        completion?.run()
    }
}
