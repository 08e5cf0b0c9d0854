/*
 * Carries out volume, power and text intents against the RemoteViewModel supplied by the adapter
 * holder. Results go through a callback that takes null for success or an Exception for failure.
 * sendCommands and handlePowerRequest return without calling the callback when the holder is null.
 * checkConnection reports an error in that case instead.
 */
package app.cast.discovery

import android.content.Context
import app.adapter.AdapterOwner as AdapterProvider
import app.commands.RemoteCommand
import app.connection3.RemoteViewModel
import app.fallbacktext.PowerIntent
import app.fallbacktext.TextIntent
import app.fallbacktext.VolumeIntent
import com.bravovik.remoteforsamsung.App
import kotlinx.coroutines.delay
import wakeonlan.WakeOnLan

class SamsungDeviceController(
    val adapterHolder: AdapterProvider?
) {
    /**
     * Send the intent's command the requested number of times, 350 ms apart.
     */
    suspend fun sendCommands(context: Context, intent: VolumeIntent, callback: (Exception?) -> Unit) {
        val provider = adapterHolder?:return
        val adapter = provider.getAdapter() as RemoteViewModel
        var found = false
        intent.run {
            // keyName is looked up again on every pass. With repeatCount 3 and a known key, three
            // actions run, each followed by a 350 ms wait, about 1.05 s in total. An unknown key
            // skips every pass.
            for (i in 0 until repeatCount) {
                RemoteCommand.fromName(keyName)
                    ?.let { commandId ->
                        found = true
                        adapter.runSuspendAction(
                            context, commandId.name, callback
                        )
                        delay(350)
                    }
            }
        }
        // The error is reported when no pass found the key, which includes repeatCount 0 or less.
        if (!found) {
            callback(Exception(context.getString(2131886288)))
        }
    }

    /**
     * Handle power-related intents.
     */
    suspend fun handlePowerRequest(context: Context, intent: PowerIntent, callback: (Exception?) -> Unit) {
        val provider = adapterHolder?:return
        val adapter = provider.getAdapter() as RemoteViewModel
        intent.run {
            // The branch depends on the ordinal of action, so reordering that enum's constants
            // changes which branch runs. Ordinals above 2 do nothing and leave the callback
            // uncalled.
            when (action.ordinal) {

                0 -> {
                    when {
                        // A timed power-on is refused with an error built from a string resource.
                        time != null -> {
                            callback(Exception(context.getString(2131886861)))
                        }

                        else -> {
                            // Sends a wake request to the saved device, calls handleConnectPrompt,
                            // then runs general_power. Without a saved device, an error is
                            // reported instead.
                            App.savedDevice?.let { savedDevice ->
                                WakeOnLan().wakeDevice(adapter, savedDevice)
                                adapter.handleConnectPrompt(context)
                                adapter.runSuspendAction(context, "general_power", callback)
                            }?:let { callback(Exception("Error: Missing resources"))  }
                        }
                    }
                }

                1 -> {
                    when {
                        time != null -> {
                            // For a timed request, success is reported before KEY_SLEEP is sent,
                            // and IGNORE_ERROR_LAST discards the send's own outcome.
                            callback(null)
                            adapter.connector.sendKey(
                                context,
                                "KEY_SLEEP",
                                ErrorIgnoringCallback.IGNORE_ERROR_LAST
                            )
                        }

                        else -> {
                            // An untimed request runs the same general_power action as ordinal 0.
                            adapter.runSuspendAction(context, "general_power", callback)
                        }
                    }
                }

                2 -> {
                    // Ordinal 2 is always answered with an error.
                    callback(Exception(context.getString(2131886861)))
                }
            }
        }
    }

    /**
     * Handle text input requests.
     */
    suspend fun checkConnection(context: Context, intent: TextIntent, callback: (Exception?) -> Unit) {
        // Because of the safe casts, a missing holder, a non-RemoteViewModel adapter and a missing
        // tracker all end in the same error.
        val adapter = adapterHolder?.getAdapter() as? RemoteViewModel
        val inputTracker = adapter?.inputTracker

        if (inputTracker != null) {
            inputTracker.sendText(context, "", intent.text, callback)
        } else {
            callback(Exception("Error: Missing resources"))
        }
    }
}
