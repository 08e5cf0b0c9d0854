// Stand-in for Checks (Glide precondition internals; declared only so the merged classes compile).
package buffers;

public final class Checks {
    /**
     * Never throws; Glide's check throws NullPointerException with the message when the value is
     * null.
     */
    public static void checkNotNull(Object value, String message) {
    }
}
