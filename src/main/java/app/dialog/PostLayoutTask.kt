/*
 * Finishes showing a BaseDialogLayout after showIn posts it: mode 0 lays the dialog out for the
 * orientation, reveals it and hands animateIn a mode-1 task, so the completion receives the host
 * only after the entry animation.
 */
package app.dialog

import android.content.res.Configuration
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.UnaryAction

// Mode 0 lays out and reveals the dialog once it is attached; mode 1 runs the completion action.
class PostLayoutTask : Runnable {

    val mode: Int
    val action: UnaryAction?
    val host: BaseDialogLayout

    constructor(host: BaseDialogLayout, action: UnaryAction?) {
        this.mode = 0
        this.host = host
        this.action = action
    }

    /**
     * Only parameter order distinguishes this mode-1 constructor from the mode-0 one.
     */
    constructor(action: UnaryAction?, host: BaseDialogLayout) {
        this.mode = 1
        this.action = action
        this.host = host
    }

    override fun run() {
        when (mode) {
            0 -> {
                (host.parent as? ConstraintLayout)?.let {
                    host.prepareLayout()

                    when (host.resources.configuration.orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> host.applyPortraitLayout()
                        Configuration.ORIENTATION_LANDSCAPE -> host.applyLandscapeLayout()
                    }

                    host.alpha = 1f
                    host.animateIn(PostLayoutTask(action, host))
                }
            }
            else -> action?.invoke(host)
        }
    }
}
