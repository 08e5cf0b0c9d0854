/*
 * Connection event holding any BaseDialogLayout subtype plus a lockOtherViews flag; prints as
 * PopDialog.
 */
package app.connection2

import app.dialog.BaseDialogLayout

data class PopDialogEvent<T: BaseDialogLayout>(val dialog: T, val lockOtherViews: Boolean) : ConnectionEvent() {
    override fun toString(): String = "PopDialog(dialog=$dialog, lockOtherViews=$lockOtherViews)"
}
