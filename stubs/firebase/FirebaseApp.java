// Stand-in for the Firebase app's component lookup (Firebase internal under this name, not served): hands out Crashlytics.
package firebase;

import crashlytics.FirebaseCrashlytics;

public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {}

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** The component of [type]; only Crashlytics is registered. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return type == FirebaseCrashlytics.class ? (T) FirebaseCrashlytics.INSTANCE : null;
    }
}
