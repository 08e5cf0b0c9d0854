/*
 * Runnable that reports a playback position in seconds to every listener of the PlayerView hosting
 * p.
 */
package app.youtube

import app.youtube.view.PlayerView

class ProgressNotifier(
    @JvmField val p: PlayerOwner,
    @JvmField val currentSecond: Float,
) : Runnable {
    override fun run() {
        val view = p.host as PlayerView
        for (l in view.listeners) {
            l.onCurrentSecond(view.instance, currentSecond)
        }
    }
}
