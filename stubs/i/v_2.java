// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package i;

public final class v_2 {
    private v_2() {}

    public static int d(int code) {
        return code;
    }
}
