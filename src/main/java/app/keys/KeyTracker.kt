package app.keys

import android.content.Context
import app.connection3.RemoteViewModel
import player.PlayerViewController

/**
 * Sends typed text to the TV through the view model's connection. [tracking] is kept as given.
 */
class KeyTracker(val adapter: RemoteViewModel, val tracking: Boolean) : PlayerViewController {

    /**
     * Sends [text] as the TV's input field content. [prefix] is put before it (empty for a new
     * text). Without a connection the callback gets "Error 1: No connection".
     */
    fun sendText(context: Context, prefix: String, text: String, callback: (Exception?) -> Unit) {
        // Prefix and text go as one string; without a connection the callback gets the error
        // instead.
        adapter.connector.connection?.sendText(context, prefix + text, callback)
            ?: callback(Exception("Error 1: No connection"))
    }

    /** Ends the TV's text input (the keyboard's Done key). */
    fun endText(context: Context, callback: (Exception?) -> Unit) {
        // Without a connection the callback gets the same error as sendText.
        adapter.connector.connection?.sendInputEnd(context, callback)
            ?: callback(Exception("Error 1: No connection"))
    }
}
