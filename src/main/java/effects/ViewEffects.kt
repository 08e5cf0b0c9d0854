package effects

import android.view.View

/** View animations of the connecting screen. */
object ViewEffects {
    /**
     * Fades [view] out, runs [onHidden] (e.g. to change its image), fades it back in and then runs
     * [onShown]. [kind] is kept as given.
     */
    @JvmStatic
    fun animateWithCallbacks(view: View, onHidden: Runnable?, onShown: Runnable?, kind: Int) {
        // The fade back starts only in this end action, so onHidden runs while the view is
        // invisible.
        view.animate().alpha(0f).setDuration(FADE_MS).withEndAction {
            onHidden?.run()
            // End actions do not run on cancel, so onShown then never runs.
            view.animate().alpha(1f).setDuration(FADE_MS).withEndAction { onShown?.run() }.start()
        }.start()
    }

    private const val FADE_MS = 250L
}
