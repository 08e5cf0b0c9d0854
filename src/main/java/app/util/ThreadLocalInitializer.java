/*
 * ThreadLocal whose initialValue picks a starting object by kind. Each thread gets its own
 * instance on its first get.
 */
package app.util;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import K9.b;

/**
 * Supplies a per-thread initial value chosen by {@code kind}.
 */
public final class ThreadLocalInitializer extends ThreadLocal {
    public final int kind;

    public ThreadLocalInitializer(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0: {
                // SimpleDateFormat is not thread-safe, so each thread needs its own copy. Turning
                // lenient parsing off makes out-of-range fields fail instead of rolling over into
                // the next field.
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setLenient(false);
                format.setTimeZone(b.d_2);
                return format;
            }
            case 1:
                return false;
            case 2:
                return new Random();
            case 3:
                return 0L;
            case 4:
                return new PathMeasure();
            // Kinds 5 and 6 both produce a new Path. Two ThreadLocalInitializer instances still
            // keep separate objects for each thread.
            case 5:
                return new Path();
            case 6:
                return new Path();
            // Any kind outside 0 to 6, negative values included, gets a zero-filled float array of
            // length 4.
            default:
                return new float[4];
        }
    }
}
