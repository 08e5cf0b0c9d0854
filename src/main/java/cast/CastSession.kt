package cast

import android.view.View
import app.action.AppAction
import command.CommandType

/** The main screen as its pages see it: pages send their actions through it. */
interface CastSession {
    /** Sends [action] to the TV; [completion] gets the error, or null. */
    fun sendAction(action: AppAction, type: CommandType?, completion: ((Exception?) -> Unit)?)

    /** The same as [sendAction]. */
    fun send(action: AppAction, type: CommandType?, completion: ((Exception?) -> Unit)?) =
        sendAction(action, type, completion)

    /** Opens on the TV what [action] names (an app); the same as [sendAction]. */
    fun openScreen(action: AppAction, type: CommandType?, completion: ((Exception?) -> Unit)?) =
        sendAction(action, type, completion)

    /** Sends a command of the container; [completion] gets the error, or null. */
    fun sendCommand(action: AppAction?, eventType: CommandType?, completion: ((Any?) -> Unit)?)

    /** The image remote has laid out its buttons in [view]. */
    fun remoteActivityDidLoaded(view: View)

    /** Whether the screen is resumed. */
    fun isActive(): Boolean
}
