/*
 * A dialog action that ignores its dialog, prints a line and returns Unit.
 */
package app.pelratro

import ui.dialog.ActionDialogView

object NoOpCallback : (ActionDialogView) -> Any {

    override fun invoke(dialog: ActionDialogView) : Any{
        println("Current doin' nothin'!")
        return Unit
    }
}
