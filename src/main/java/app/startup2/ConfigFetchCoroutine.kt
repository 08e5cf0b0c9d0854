/*
 * Runs a StartupInitializer for the activity on the IO dispatcher, suspending the caller until
 * execute returns.
 */
package app.startup2

import com.bravovik.remoteforsamsung.startup.RootActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchConfig(activity: RootActivity) {
    withContext(Dispatchers.IO) {
        StartupInitializer(activity).execute()
    }
}
