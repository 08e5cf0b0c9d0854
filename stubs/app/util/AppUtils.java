// Stand-in for the Firebase event type EventRegistry files its handlers under (obfuscated name, not served).
package app.util;

public final class AppUtils {
    private AppUtils() {
    }
}
