/*
 * A shared UnaryAction for InfoDialog whose invoke ignores the dialog and returns Unit.
 */
package app.dialogs

import app.ui.banner2.InfoDialog
import e8.UnaryAction

object DoNothingDialogCallback : UnaryAction<InfoDialog> { override fun invoke(p: InfoDialog) = Unit }
