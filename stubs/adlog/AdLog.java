// Stand-in for AdLog (Google Mobile Ads internals (not served); logs to android.util.Log).
package adlog;

public final class AdLog {
    public static void logWarning(String message, Throwable error) { android.util.Log.w("Ads", message, error); }
    public static void logError(String message, Throwable error) { android.util.Log.e("Ads", message, error); }
}
