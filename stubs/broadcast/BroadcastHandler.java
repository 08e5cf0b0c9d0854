// Stand-in for a library broadcast receiver under a shrunk name (not in any served jar) that CompatUtils registers.
package broadcast;

import android.content.BroadcastReceiver;

public abstract class BroadcastHandler extends BroadcastReceiver {
}
