/*
 * Turns a keyboard event from a deletable text field into an action sent to the activity as
 * keyboard input. The mode decides how the second argument is read: mode 0 takes it as a key code,
 * and any other mode takes it as the text left after a delete.
 */
package app.online

import app.action.KeyCodeAction
import app.action.TextDeleteAction
import app.input.InputType
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import app.devices.dialogs.DeletableTextField

class KeyboardEventLambda(
    private val mode: Int,
    private val activity: SmartOnlineContainerActivity
) : Function2<DeletableTextField, Any, Unit> {
    override fun invoke(
        field: DeletableTextField, p2: Any) {


        // A second argument of the wrong type for the mode throws ClassCastException.
        when(mode) {
            0 -> {
                val keyCode = p2 as Int
                val action = KeyCodeAction()
                action.keyCode = keyCode
                activity.sendAction(action, InputType.KEYBOARD_TYPE, null)
            }
            else -> {
                val textAfterDelete = p2 as String
                val action = TextDeleteAction()
                action.fullText = textAfterDelete
                activity.sendAction(action, InputType.KEYBOARD_TYPE, null)
            }
        }
    }
}
