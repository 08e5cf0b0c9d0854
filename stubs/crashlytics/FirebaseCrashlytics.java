// Stand-in for Crashlytics as the Firebase component sees it (internal names, not served): field a is the core that logs.
package crashlytics;

public final class FirebaseCrashlytics {
    public static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final Core a = new Core();

    private FirebaseCrashlytics() {}

    public static final class Core {
        /** Adds a line to the crash log. */
        public void c(String message) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
        }
    }
}
