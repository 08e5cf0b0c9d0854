// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package H0;

public final class M_2 {
    private M_2() {}

    public static void k(String message) {
        android.util.Log.i("Ads", message);
    }
}
