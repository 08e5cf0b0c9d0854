package connection

import ui.dialog.ActionDialogView

/** The buttons of the connection prompt. */
object PromptLambdas {
    /** Closes the prompt. */
    @JvmField
    val dismiss: (ActionDialogView) -> Unit = { it.dismiss() }
}
