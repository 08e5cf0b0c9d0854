/*
 * Turns a released cast-screen button into its action: kind 0 leaves the screen and sends nothing,
 * while 1, 2 and any other value send play, fast forward or rewind to the TV.
 */
package app.video.player

import app.action.ActionMessage
import app.command.CommandType
import app.remote.RemoteKey
import android.view.View

/** Released buttons of the media cast screen: 0 closes it, 1 plays or pauses, 2 forwards, 3 rewinds. */
class MediaPreviewFragment_OtherBtnsTouchListener(
    private val fragment: MediaPreviewFragment,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val key = when (kind) {
            0 -> {
                fragment.goBack()
                return Unit
            }
            1 -> RemoteKey.PLAY
            2 -> RemoteKey.FASTFORWARD
            else -> RemoteKey.REWIND
        }
        // With no listener on the fragment, the key is dropped without notice.
        fragment.listener?.sendAction(ActionMessage(key), CommandType.NORMAL_BUTTON, null)
        return Unit
    }
}
