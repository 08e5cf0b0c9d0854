// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package G7;

public final class r0_2 {
    public static final r0_2 j = new r0_2();

    public r0_2 f(Throwable cause) {
        return this;
    }
}
