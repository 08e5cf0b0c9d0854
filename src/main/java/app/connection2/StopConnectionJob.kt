/*
 * Logs the stop request, cancels remote.connectionJob if it is set, then disconnects the
 * connector's current connection if there is one.
 */
package app.connection2

import app.connection3.RemoteViewModel

class StopConnectionJob(private val remote: RemoteViewModel, private val onStop: ConnectionStopReason) {
    fun run() {
        println("status: Asked to stop!")
        remote.connectionJob?.cancel(null)
        remote.connector.connection?.disconnect()
    }
}
