// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package app.registry;

import android.content.Context;

public final class LegacyMonitor {
    public LegacyMonitor(Context context, Object connectivity, Object listener) {}
}
