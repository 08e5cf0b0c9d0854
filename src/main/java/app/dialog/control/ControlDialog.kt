package app.dialog.control

import app.dialog.BaseDialogLayout

/** A dialog that a TV control event opened, and that the next control event closes. */
typealias ControlDialog = BaseDialogLayout
