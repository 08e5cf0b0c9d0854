/*
 * Waits 250 ms, then calls the fragment's animateTopBar with false and a TopBarCallback of kind 6.
 */
package app.cast.ui

import app.descriptors.TopBarCallback
import kotlinx.coroutines.delay

class DelayedHideCoroutine(private val fragment: CastFragment) {
    suspend fun run() {
        delay(250)
        fragment.animateTopBar(view = false, TopBarCallback(fragment, 6))
    }
}
