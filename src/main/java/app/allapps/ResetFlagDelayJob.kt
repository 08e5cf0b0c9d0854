/*
 * Waits 500 ms in a coroutine, then clears the fragment's animating flag.
 */
package app.allapps

import kotlinx.coroutines.delay

internal class ResetFlagDelayJob(private val fragment: AllAppsFragment) {
    suspend fun execute() {
        delay(500L)
        fragment.animating = false
    }
}
