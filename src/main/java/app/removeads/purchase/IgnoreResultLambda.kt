package app.removeads.purchase

import app.ui.banner2.InfoDialog

/** Dialog result handler that does nothing. */
object IgnoreResultLambda : (InfoDialog) -> Unit {
    /**
     * Ignores the dialog it receives; it fills a required result-handler slot.
     */
    override fun invoke(it: InfoDialog) {
    }
}
