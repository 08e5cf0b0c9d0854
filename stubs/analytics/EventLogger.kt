// Stand-in for Crashlytics' analytics event logger interface (Crashlytics is not served).
package analytics

import android.os.Bundle

interface EventLogger {
    fun logEvent(bundle: Bundle)
}
