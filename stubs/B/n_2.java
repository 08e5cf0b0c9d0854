// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package B;

public final class n_2 {
    public n_2(boolean a, boolean b, boolean c) {}
}
