// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package memo;

public final class Memoized {
    public Memoized(Object source) {}
}
