/*
 * Runs searchSender on the IO dispatcher and suspends until it stops.
 */
package app.ssdp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchTargets.launchSearch() {
    withContext(Dispatchers.IO) { searchSender() }
}
