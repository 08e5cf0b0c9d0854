package dismiss

import app.callbacks.DismissCallback
import app.discovery.ServiceSearcher
import app.multiplex.MultiHandler
import com.bravovik.remoteforsamsung.search.SearchActivityNew

/**
 * Runs when the device dialog of the search screen is dismissed: the saved list is refreshed and
 * discovery, detached while the dialog was open, starts again.
 */
class DismissAction(private val listener: MultiHandler, private val kind: Int) : DismissCallback {
    override fun invoke() {
        // Does nothing unless the target is the search screen and it is not yet destroyed.
        val activity = listener.target as? SearchActivityNew ?: return
        if (activity.isDestroyed) return
        activity.updateMyDevicesVisibility()
        // The delegate is set before discovery restarts, so its first results reach this screen.
        ServiceSearcher.instance.delegate = activity
        activity.startDiscovery(false)
    }
}
