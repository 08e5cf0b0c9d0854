package ui.dialog

import android.view.View

import kotlin.jvm.internal.Lambda

/**
 * Click action of one dialog button; [kind] 0 is the close icon, 1 the negative button and any
 * other value the positive button. Each one runs the user callback and then dismisses the dialog.
 */
class DialogButtonClick(val dialog: ActionDialogView, val kind: Int) :
    Lambda<Unit>(1), (View) -> Unit {

    /**
     * The user callback runs before dismiss, so it still sees the dialog while it is shown; a null
     * callback only dismisses.
     */
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                dialog.userOnCloseIconClick?.invoke(dialog)

                dialog.dismiss()
            }
            1 -> {
                dialog.userOnNegativeBtnClick?.invoke(dialog)

                dialog.dismiss()
            }
            else -> {
                dialog.userOnPositiveBtnClick?.invoke(dialog)

                dialog.dismiss()
            }
        }
    }
}
