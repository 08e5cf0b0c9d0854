/*
 * Passes a non-null result straight to the wrapped action. On a null result it casts the monitor's
 * holder to AvTransportClient and calls sendPlay for the search target, handing over the same
 * action. Both kind branches behave the same, so kind has no effect.
 */
package app.cast.discovery

import app.connectivity.ConnectivityMonitor
import app.upnp.soap.AvTransportClient
import app.util.action.UnaryAction

class ConnectCallback(
    private val callback: UnaryAction,
    private val appComponent: ConnectivityMonitor,
    private val searchTarget: String,
    private val kind: Int,
) : UnaryAction {
    override fun invoke(e: Any?): Any {
        when (kind) {
            0 -> {
                if (e != null) {
                    callback(e)
                } else {
                     (appComponent.holder as AvTransportClient).sendPlay(searchTarget, callback)
                }
            }
            else -> {
                if (e != null) {
                    callback(e)
                } else {
                     (appComponent.holder as AvTransportClient).sendPlay(searchTarget, callback)
                }
            }
        }
        return Unit
    }
}
