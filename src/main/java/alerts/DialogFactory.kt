/*
 * Passes each argument by name to createOptionsDialog, so callers get one fixed parameter order.
 */
package alerts

import android.content.Context
import app.dialogs.createOptionsDialog
import ui.dialog.ActionDialogView

/** Makes the dialogs that ask to confirm or cancel. */
object DialogFactory {
    /**
     * Confirm maps to the positive button and cancel to the negative one. Nulls pass through
     * unchanged, and checkboxText defaults to null, so callers may omit it.
     */
    @JvmStatic
    fun create(
        context: Context,
        title: Int,
        onConfirm: ((ActionDialogView) -> Unit)?,
        confirmText: Int,
        onCancel: ((ActionDialogView) -> Unit)?,
        cancelText: Int,
        iconRes: Int?,
        checkboxText: Int? = null,
    ): ActionDialogView = createOptionsDialog(
        context,
        title = title,
        onPositiveBtnClick = onConfirm,
        positiveBtnText = confirmText,
        onNegativeBtnClick = onCancel,
        negativeBtnText = cancelText,
        icon = iconRes,
        checkboxText = checkboxText,
    )
}
