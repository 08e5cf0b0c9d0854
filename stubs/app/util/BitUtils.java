// Stand-in for Firebase App Check internals (not served; declared only so the merged runnable compiles).
package app.util;

public final class BitUtils {
    private BitUtils() {
    }

    /** The zero-based index of a one-based enum number. */
    public static int toIndex(int number) {
        return number - 1;
    }
}
