// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package I0;

public final class h {
    private h() {}

    public static void g(String message) {
        android.util.Log.w("Ads", String.valueOf(message));
    }
}
