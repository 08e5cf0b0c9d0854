package app.connection3

import kotlinx.coroutines.CoroutineScope

/**
 * Who a SamsungConnector reports to (the RemoteViewModel that owns it).
 */
interface ConnectionListener {
    /** The scope work of the connection runs in; null while no screen is attached. */
    val session: CoroutineScope?

    fun showError(result: Exception)
}
