package instructions

import android.view.View
import app.instructions.FullscreenHandler
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

/**
 * The instructions' video player going in and out of full screen; [kind] picks the
 * [FullscreenHandler] branch.
 */
class InstructionsFullscreenListener(activity: InstructionsActivityNew, kind: Int) : FullscreenListener {
    /**
     * One handler per listener, made with the same activity and kind.
     */
    private val handler = FullscreenHandler(activity, kind)

    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        // exitFullscreen is handed on, so the handler can leave full screen itself.
        handler.onEnterFullscreen(fullscreenView, exitFullscreen)
    }

    override fun onExitFullscreen() {
        handler.onExitFullscreen()
    }
}
