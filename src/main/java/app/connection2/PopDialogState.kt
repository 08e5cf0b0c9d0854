/*
 * Connection state with the same dialog and lockOtherViews pair, also printed as PopDialog.
 */
package app.connection2

import app.dialog.BaseDialogLayout

data class PopDialogState<T: BaseDialogLayout>(val dialog: T, val lockOtherViews: Boolean) : ConnectionState() {
    override fun toString(): String = "PopDialog(dialog=$dialog, lockOtherViews=$lockOtherViews)"
}
