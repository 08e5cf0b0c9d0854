// Stand-in for a library singleton under a shrunk name (not in any served jar).
package I0;

public final class g_2 {
    public static final g_2 b = new g_2();

    private g_2() {
    }
}
