package app.cast.media

import android.content.Context
import app.connectivity.ConnectionStates

/**
 * Runs when the waiting dialog of a cast screen goes away: when it went before the TV's renderer
 * was found (the user dismissed it), the screen closes.
 */
class DialogAction(
    private val kind: Int,
    private val fragment: CastFragment,
    private val context: Context,
) : Runnable, () -> Unit {
    /**
     * Lets the same action go where either a Runnable or a Kotlin function is expected.
     */
    override fun run() = invoke()

    override fun invoke() {
        // Every kind takes the same branch. Anything short of SUCCESS, including no session at
        // all, closes the screen.
        when (kind) {
            else -> if (CastFragment.getSession()?.source?.value != ConnectionStates.SUCCESS) {
                fragment.goBack()
            }
        }
    }
}
