package overlays

import app.dialog.BaseDialogLayout
import app.dialogs.BaseDialogView

/** Dismisses dialogs; [mask] marks the arguments left at their default (animated, no completion). */
object BaseOverlayView {
    @JvmStatic
    fun dismiss(dialog: BaseDialogLayout, animated: Boolean, completion: Runnable?, mask: Int) {
        // Bit 1 forces animated to true and bit 2 drops the completion. For example, mask 3 gives
        // an animated dismissal with no completion.
        dialog.dismiss(if (mask and 1 != 0) true else animated, if (mask and 2 != 0) null else completion)
    }

    /** The same for the centred dialogs (confirmations, notices, progress). */
    @JvmStatic
    fun dismiss(dialog: BaseDialogView, animated: Boolean, completion: Runnable?, mask: Int) {
        dialog.dismiss(if (mask and 1 != 0) true else animated, if (mask and 2 != 0) null else completion)
    }
}
