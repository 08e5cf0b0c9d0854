package ui

import androidx.constraintlayout.widget.ConstraintLayout
import ui.dialog.ActionDialogView

/**
 * Shows in-layout dialogs.
 */
object Popups {
    /**
     * Shows [dialog] in [container]; [completion] and [mask] are the caller's defaults and are
     * not used.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(dialog: ActionDialogView, container: ConstraintLayout, lockOtherViews: Boolean, dimBehind: Boolean, completion: Any?, mask: Int) {
        dialog.showIn(container, lockOtherViews)
    }
}
