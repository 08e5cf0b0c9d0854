/*
 * Runnable that turns a numeric state into a callback on the PlayerView that hosts p. State 0
 * passes view.player to the init listener, and state 3 sends onReady to each listener. run casts
 * p.host to PlayerView, so the host must be one.
 */
package app.youtube

import app.youtube.view.PlayerView

// state:
// 0 - init listener
// 3 - ready
// others - no listener callback
class StateNotifier : Runnable {

    @JvmField
    val state: Int

    @JvmField
    val p: PlayerOwner

    /**
     * The Float argument is not stored; both constructors keep only p and state.
     */
    constructor(p: PlayerOwner, state_: Float, state: Int) {
        this.state = state
        this.p = p
    }

    constructor(p: PlayerOwner, state: Int) {
        this.state = state
        this.p = p
    }

    override fun run() {
        val view = p.host as PlayerView
        when (state) {
            0 -> {
                view.youTubePlayerInitListener.invoke(view.player)
            }
            3 -> {
                for (l in view.listeners) {
                    l.onReady(view.instance)
                }
            }
            else -> {
                // Listeners have no callback for these events.
                for (l in view.listeners) {
                    view.instance
                }
            }
        }
    }
}
