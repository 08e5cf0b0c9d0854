// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package A6;

public final class a {
    private a() {}

    public static int e(int direction, int amount) {
        return direction * amount;
    }
}
