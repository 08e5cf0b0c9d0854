/*
 * Sets the client's device listener, then runs the receive loop on the IO dispatcher, and task
 * returns once that loop ends.
 */
package ssdp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.SsdpDeviceListener

class SsdpStartTask(
    private val service:SsdpClient,
    private val listener: SsdpDeviceListener
) {


    suspend fun task() {
        service.deviceListener = listener
        withContext(Dispatchers.IO) {
            SsdpReceiveLoop(service).run()
        }
    }

}
