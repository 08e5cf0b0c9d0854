package actions

import android.view.View
import app.timer.TimeView

/** A press on the mini player's picture plays or pauses the track. */
class ViewAction(private val view: TimeView, private val kind: Int) : (View) -> Unit {
    override fun invoke(p: View) {
        // Does nothing while no callback is set, and kind is not used.
        view.callback?.onPlayPause()
    }
}
