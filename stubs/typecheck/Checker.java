// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package typecheck;

public final class Checker {
    public static final Checker shared = new Checker();

    public boolean areEquivalent(Object a, Object b, boolean allowCopies, Object equality) {
        return false;
    }
}
