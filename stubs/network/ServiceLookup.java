// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package network;

import android.content.Context;

public final class ServiceLookup {
    public ServiceLookup(Context context) {}
}
