package app.action

import android.content.Context
import app.connection3.RemoteViewModel
import app.strip.StripActionFunction
import com.bravovik.remoteforsamsung.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the actions of a screen to the session (App.appState), one at a time: while a send runs,
 * [sendingEnabled] is false and further actions are dropped. Each send vibrates when the setting
 * is on.
 */
class CommandDispatcher(val host: KeySenderSmartCallback?) {
    var sendingEnabled = true

    /** Runs after each send with the error, or null. */
    var keySentCallback: Function2<CommandDispatcher, Exception?, Unit>? = StripActionFunction<CommandDispatcher, Exception?, Unit>(5, this)

    /** Turns a generic key into the app or input action it names. */
    private val keyMapper = StripActionFunction<CommandDispatcher, KeyAction, KeyAction>(4, this)
    private val feedback = VibrateFeedback(this)

    fun send(context: Context, scope: CoroutineScope, action: AppAction, completion: (Exception?) -> Unit) {
        // A send made while another is running is dropped, not queued.
        if (!sendingEnabled) return
        // This is cleared before the coroutine starts, so a second tap in between is also dropped.
        sendingEnabled = false
        feedback.vibrate()
        // Keys are mapped here, before the launch. Other actions are sent as given.
        val mapped = if (action is KeyAction) keyMapper.invoke(this, action) else action
        scope.launch {
            // keySentCallback runs before completion, and both get the same error.
            dispatch(context, mapped) { error ->
                keySentCallback?.invoke(this@CommandDispatcher, error)
                completion(error)
            }
        }
    }

    private suspend fun dispatch(context: Context, action: AppAction, done: (Exception?) -> Unit) {
        val state = App.appState
        if (state == null) {
            // With no session, done gets this error and nothing is sent.
            done(Exception("Error 1: No connection"))
            return
        }
        val smart = state as? RemoteViewModel
        // ActionMessage is a KeyAction, so its branch must stay above the general KeyAction
        // branch. Without a smart session it is sent by key name instead.
        when {
            action is AppFromKey && smart != null -> smart.connector.sendCommand(context, action.hexKeyName, done)
            action is AppFromAppFragment && smart != null -> smart.connector.sendAppById(context, action.appProps.address.orEmpty(), done)
            action is InputFromKey && smart != null -> smart.connector.sendKeyById(context, action.hexKeyName, done)
            action is ActionMessage && smart != null -> smart.connector.sendRawKey(context, action.remoteKey.code, done) // a TV key name
            // Any KeyAction that reaches here is sent by its name. An error that is not an
            // Exception becomes null.
            action is KeyAction -> state.sendCommand(context, action.key) { done(it as? Exception) }
            action is InputAction && smart != null -> smart.connector.sendKeyById(context, action.inputId, done)
            // Both text branches send the whole field text, and a null text is sent as empty.
            action is TextInputAction && smart != null -> smart.inputTracker.sendText(context, "", action.fullText ?: "", done)
            action is TextDeleteAction && smart != null -> smart.inputTracker.sendText(context, "", action.fullText ?: "", done)
            action is KeyCodeAction && smart != null -> smart.inputTracker.endText(context, done)
            else -> state.handleAction(context, action, done)
        }
    }

    companion object {
        /** The session's app launcher, or null when the session cannot open apps. */
        @JvmStatic
        fun getAppLauncher(): Any? = App.appState as? RemoteViewModel

        /** The session's input switcher, or null when the session cannot switch inputs. */
        @JvmStatic
        fun getInputController(): Any? = App.appState as? RemoteViewModel
    }
}
