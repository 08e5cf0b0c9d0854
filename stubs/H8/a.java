// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package H8;

public class a {
    public boolean c;
    public b b_2 = b.INFLEXIBLE;

    public static a a(a attr, b howThis, boolean c, Object d, Object e, int mask) {
        a copy = new a();
        copy.c = c;
        copy.b_2 = howThis;
        return copy;
    }
}
