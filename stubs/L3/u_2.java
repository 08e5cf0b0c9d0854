// Stand-in for an obfuscated kotlin.math helper under the name the merged classes use (library internals).
package L3;

public final class u_2 {
    private u_2() {
    }

    /** Rounds to the nearest whole number, like kotlin.math.roundToInt. */
    public static int G(float value) {
        if (Float.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        return Math.round(value);
    }

    /** Throws the failure a coroutine was resumed with, like kotlin.ResultKt.throwOnFailure. */
    public static void K(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
