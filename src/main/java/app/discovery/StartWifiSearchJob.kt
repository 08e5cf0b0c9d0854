/*
 * Sets the manager as the SSDP config's listener before running SearchCoroutine on the IO
 * dispatcher, so results from that run reach the manager.
 */
package app.discovery

import android.content.Context
import ssdp.SsdpConfig
import app.startup.SearchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartWifiSearchJob(
    val holder: SsdpConfig,
    val manager: ServiceSearcher,
    val context: Context
) {
    suspend fun run() {
        this.holder.listener = this.manager
        withContext(Dispatchers.IO) {
            SearchCoroutine(holder, manager, context).run()
        }
    }
}
