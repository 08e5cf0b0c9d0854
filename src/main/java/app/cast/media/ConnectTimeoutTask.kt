/*
 * After a one-second delay, reports a connection failure to the fragment through onError with a
 * localized message.
 */
package app.cast.media

import com.bravovik.remoteforsamsung.R
import kotlinx.coroutines.delay

class ConnectTimeoutTask {
    suspend fun run(host: CastFragment) {
        delay(1000L)
        val message = host.getString(R.string.bixby_couldn_t_connect_to_tv)
        host.onError(Exception(message))
    }
}
