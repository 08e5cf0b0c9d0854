// Stand-in for R8's unboxed-enum ordinal helper under the shrunk name LearnCallbackHolder calls (unboxed values are ordinal + 1).
package util;

public final class BitUtils {
    private BitUtils() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
