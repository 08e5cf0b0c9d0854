/*
 * Switches the screen between the normal layout and fullscreen video, with the branch chosen by
 * handlerType. Type 0 treats playerView as the instructions activity. On entry it pauses the
 * activity, hides the main content and hosts the video view in the fullscreen container, and exit
 * reverses each step. Any other type treats playerView as a YouTube player view and forwards the
 * same call to every fullscreen listener registered there, throwing if none are registered. Entry
 * and exit are meant to alternate, because exit empties the container that entry fills.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.instructions

import android.view.KeyEvent
import android.view.View
import callbacks.TopBarCallback
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.ArrayList

class FullscreenHandler(
    val playerView: KeyEvent.Callback,
    val handlerType: Int
) {

    fun onEnterFullscreen(videoView: View, onClose: TopBarCallback) {
        when (handlerType) {
            0 -> {
                val activity = playerView as InstructionsActivityNew
                activity.isPaused = true
                activity.binding.mainContent.visibility = View.GONE
                activity.binding.fullscreenContainer.visibility = View.VISIBLE
                // The video view is attached here and only detached again by removeAllViews in
                // onExitFullscreen, so entering twice without an exit tries to add a view that
                // already has a parent.
                activity.binding.fullscreenContainer.addView(videoView)
            }

            else -> {
                val view = playerView as YouTubePlayerView
                if (view.fullscreenListeners.isEmpty()) {
                    throw IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.")
                }
                // Every registered listener receives the same video view and close callback, in
                // list order.
                for (listener in view.fullscreenListeners as ArrayList<FullscreenHandler>) {
                    listener.onEnterFullscreen(videoView, onClose)
                }
            }
        }
    }

    fun onExitFullscreen() {
        when (handlerType) {
            0 -> {
                val activity = playerView as InstructionsActivityNew
                activity.isPaused = false
                activity.binding.mainContent.visibility = View.VISIBLE
                activity.binding.fullscreenContainer.visibility = View.GONE
                // Removing every child detaches the video view added on entry, so the next entry
                // can attach it again.
                activity.binding.fullscreenContainer.removeAllViews()
            }

            else -> {
                val view = playerView as YouTubePlayerView
                if (view.fullscreenListeners.isEmpty()) {
                    throw IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.")
                }
                for (listener in view.fullscreenListeners as ArrayList<FullscreenHandler>) {
                    listener.onExitFullscreen()
                }
            }
        }
    }
}
