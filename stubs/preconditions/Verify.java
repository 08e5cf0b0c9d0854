// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package preconditions;

public final class Verify {
    private Verify() {}

    public static void checkState(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}
