// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package checks;

public final class Checks {
    private Checks() {}

    public static void inspect(Object value) {}

    public static boolean matches(Object value, int expected) {
        return false;
    }
}
