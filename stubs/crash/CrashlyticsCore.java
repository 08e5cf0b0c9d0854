// Stand-in for the Crashlytics core (Crashlytics internal under this name, not served): adds lines to the crash log.
package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsCore {
    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
