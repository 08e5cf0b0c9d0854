/*
 * Forwards typed text from a deletable text field to the activity as a keyboard text-input action
 * that carries both the newly typed key and the field's full text.
 */
package app.online

import app.action.TextInputAction
import app.input.InputType
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import app.devices.dialogs.DeletableTextField

class KeyboardInputLambda(
    private val activity: SmartOnlineContainerActivity
) : Function3<DeletableTextField, String, String, Unit> {

    override fun invoke(
        field: DeletableTextField, newKey: String, fullString: String) {
        val textInputAction = TextInputAction(newKey)
        textInputAction.fullText = fullString
        activity.sendAction(textInputAction, InputType.KEYBOARD_TYPE, null)
    }
}
