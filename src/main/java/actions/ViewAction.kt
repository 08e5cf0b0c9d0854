package actions

import app.timer.TimeView

/** A press on the mini player's picture plays or pauses the track. */
class ViewAction(private val view: TimeView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        view.callback?.onPlayPause()
        return Unit
    }
}
