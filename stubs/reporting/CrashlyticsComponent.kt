// Stand-in for the Crashlytics component of the Firebase app (Crashlytics is not served).
package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsComponent {
    val core: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()
}
