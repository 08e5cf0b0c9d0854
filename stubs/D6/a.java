// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package D6;

public final class a {
    public a(int kind, String name, Object component) {}
}
