package app.callbacks

import app.dialog.BaseDialogLayout

/**
 * Runs once a dialog has finished appearing; it gets that dialog.
 */
typealias UnaryAction = (BaseDialogLayout) -> Unit
