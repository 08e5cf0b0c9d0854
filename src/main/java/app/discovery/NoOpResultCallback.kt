/*
 * A single shared dialog result callback that does nothing with the dialog it receives.
 */
package app.discovery

import app.ui.banner2.InfoDialog

class NoOpResultCallback : (InfoDialog) -> Unit {
    override fun invoke(dialog: InfoDialog) {
    }

    companion object {
        val instance = NoOpResultCallback()
    }
}
