// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package m3;

public final class h {
    public static final Object f = new Object();
    public static final Object g = new Object();
}
