package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Notes in the crash log that the ads SDK has finished starting up.
 */
class AdsInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // The status is not read, so this line is logged whatever each adapter reports.
        FirebaseCrashlytics.getInstance().log("app: ads initialized")
    }
}
