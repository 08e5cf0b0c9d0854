/*
 * Connection action holding any BaseDialogLayout subtype plus a lockOtherViews flag.
 */
package app.connection2

import app.dialog.BaseDialogLayout

data class PopDialogAction<T: BaseDialogLayout>(val dialog: T, val lockOtherViews: Boolean) : ConnectionAction() {
    override fun toString(): String = "PopDialog(dialog=$dialog, lockOtherViews=$lockOtherViews)"
}
