package tasks

import app.player.PlayerController
import app.timer.TimeView

/** Runs once the new mini player is laid out: it gets its picture. */
class PostedTask(private val kind: Int, private val player: PlayerController, private val view: TimeView) : Runnable {
    override fun run() {
        player.loadThumbnail()
    }
}
