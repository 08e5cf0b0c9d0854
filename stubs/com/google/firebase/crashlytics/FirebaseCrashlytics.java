// Stand-in for Firebase Crashlytics (not served on Maven Central): the crash log goes to logcat.
package com.google.firebase.crashlytics;

import android.util.Log;


public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Adds a line to the crash log. */
    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
