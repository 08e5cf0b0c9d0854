// Stand-in for Firestore's logger, under the name the shrunk code uses inside Glide's package (not in the served jar).
package com.bumptech.glide;

public final class LogUtil {
    private LogUtil() {}

    public static void log(int level, String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
