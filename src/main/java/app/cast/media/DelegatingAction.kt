package app.cast.media

import app.remote.core.RemoteCore as TopStripController

/** Runs when the strip picker closes: the strip's core lets go of it. */
class DelegatingAction(private val controller: TopStripController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The core no longer holds the closed picker's view. [kind] is not read here.
        controller.pickerView = null
        return Unit
    }
}
