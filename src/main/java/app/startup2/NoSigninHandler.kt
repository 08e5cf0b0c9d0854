/*
 * Throws a RuntimeException whenever it is invoked. The argument must be an InfoDialog, or the
 * cast fails first.
 */
package app.startup2

import app.ui.banner2.InfoDialog

object NoSigninHandler : (Any?) -> Unit {
    override fun invoke(dialog: Any?) {
        dialog as InfoDialog
        throw RuntimeException("App closed cause no signin!")
    }
}
