package app.topbar.items

/**
 * Runs when a top bar animation ends. Kind 0: the floating list of [target] (a TopBarItemAdapter)
 * is hidden, so the top bar takes taps again. Other kinds run [target] as a Runnable, if it is one.
 */
class AnimationEndCallback(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 0 needs a TopBarItemAdapter target, because the cast throws otherwise; other kinds
        // ignore a target that is not Runnable.
        when (kind) {
            0 -> (target as TopBarItemAdapter).isAnimating = true
            else -> (target as? Runnable)?.run()
        }
    }
}
