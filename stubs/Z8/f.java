// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package Z8;

public final class f {
    public interface BuiltIns {
        Object n();
    }

    private f() {}

    public static BuiltIns e(Object declaration) {
        return () -> null;
    }
}
