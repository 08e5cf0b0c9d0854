/*
 * Runs listenLoop on the IO dispatcher and returns only when that loop ends.
 */
package app.ssdp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchTargets.launchListener() {
    withContext(Dispatchers.IO) { listenLoop() }
}
