// Stand-in for Crashlytics' component (Crashlytics is not served): a core that logs messages.
package app.crash

import android.util.Log

class CrashlyticsComponent {
    @JvmField
    val core = Core()

    class Core {
        fun log(message: String) {
            Log.d("FirebaseCrashlytics", message)
        }
    }
}
