// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package f6;

public final class b {
    public b(Object result, int kind) {}
}
