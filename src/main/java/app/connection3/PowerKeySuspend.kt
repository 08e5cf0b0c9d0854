package app.connection3

import android.content.Context
import com.bravovik.remoteforsamsung.App
import wakeonlan.WakeOnLan

/**
 * Sends the power keys and flips [SamsungConnector.connected].
 * - The device answers and was marked on: it is switched off with power keys.
 * - The device doesn't answer and was marked off: the saved device is woken up; if it
 *   still doesn't answer, it is switched on with power keys.
 * - Otherwise [onResult] is called without an error.
 */
class PowerKeySuspend(
    private val connector: SamsungConnector,
    private val context: Context,
    private val onResult: (Exception?) -> Unit
) {
    /**
     * The flag is flipped before any key is sent, so it reflects the intended state even when
     * sending fails.
     */
    suspend operator fun invoke() {
        val connected = SamsungConnector.connectLastDevice(connector, context).getOrNull()
        val current = connector.connected
        connector.connected = !current
        // When the connection result is unknown, the stored flag decides which branch runs.
        val isConnected = connected ?: current
        if (isConnected && current) {
            // Both off-style keys are sent because either may be the one the device accepts; only
            // the second reports to the caller.
            connector.sendRawKey(context, "KEY_POWEROFF", DialogCallback.ERROR_IGNORE_C)
            connector.sendRawKey(context, "KEY_POWER", onResult)
            return
        } else if (!isConnected && !current) {
            val savedDevice = App.savedDevice
            if (savedDevice == null) {
                onResult.invoke(Exception("Error: Missing resources"))
                return
            }
            // Wake-on-LAN needs the saved device, so a missing one is reported as an error
            // instead.
            WakeOnLan().wakeDevice(device = savedDevice)
        } else {
            onResult.invoke(null)
            return
        }
        // A device that answers after the wake-up needs no power key; otherwise both on-style keys
        // are sent.
        val connectedAgain = SamsungConnector.connectLastDevice(connector, context).getOrNull()
        if (connectedAgain == true) {
            onResult.invoke(null)
        } else {
            connector.sendRawKey(context, "KEY_POWER", DialogCallback.ERROR_IGNORE_D)
            connector.sendRawKey(context, "KEY_POWERON", onResult)
        }
    }
}
