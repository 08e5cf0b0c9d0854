/*
 * Runs deviceApiRequest on the IO dispatcher, passing timeoutMs, ip and context through unchanged,
 * and suspends the caller until it yields a Result.
 */
package app.device.network

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeviceApi {
    suspend fun fetchWithTimeout(
        timeoutMs: Int,
        context: Context,
        ip: String?
    ): Result<Any?> {
        return withContext(Dispatchers.IO) {
            deviceApiRequest(timeoutMs, ip, context)
        }
    }
}
