package actions

import app.dialog.BaseDialogLayout

/** Tap on a dialog's content (kind 10): the dialog closes. */
class DialogAction(private val dialog: BaseDialogLayout, private val kind: Int) : (Any?) -> Unit {
    /**
     * Kind and the argument are ignored, and every call dismisses the dialog.
     */
    override fun invoke(view: Any?) {
        dialog.dismiss()
    }
}
