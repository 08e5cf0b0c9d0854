// Stand-in for a Firebase Analytics measurement service holder (package-private in the served jar) as LearnCallbackHolder reads it.
package measurement;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import config.Settings;

public class Holder {
    public Context context;
    public Clock clock;
    public Settings settings;
    public Output output;
    public Buffer buffer;
    public Cache cache;
    public Queue2 queue;

    public static void requireCreated(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
