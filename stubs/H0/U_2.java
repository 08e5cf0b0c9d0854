// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package H0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class U_2 {
    private U_2() {}

    public static void p(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void D(Context context, Intent intent) {}

    public static int B(Context context, Uri uri) {
        return 6;
    }
}
