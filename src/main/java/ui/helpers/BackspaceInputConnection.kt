/*
 * Wraps an input connection so that single-character backspaces reach sendKeyEvent as DEL key
 * presses.
 */
package ui.helpers

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.bravovik.remoteforsamsung.viewsused.QuickInputEditText

class BackspaceInputConnection(
	private val editText: QuickInputEditText,
	targetView: InputConnection?
) : InputConnectionWrapper(targetView, true) {

	override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
		// Only a deletion of exactly one character before the cursor becomes a DEL down/up pair,
		// and the up is sent only if the down succeeded.
		return if (beforeLength == 1 && afterLength == 0) {
			sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
			sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
		} else {
			super.deleteSurroundingText(beforeLength, afterLength)
		}
	}

	override fun sendKeyEvent(event: KeyEvent): Boolean {
		if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_DEL) {
			// On DEL release over an empty field, the text is set to empty again before the event
			// passes on.
			editText.text?.let {
				if (it.isEmpty()) {
					editText.setText("")
				}
			}
		}
		return super.sendKeyEvent(event)
	}
}
