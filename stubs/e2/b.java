// Stand-in for Play In-App Review's review info as the shrunk code names it (the served library names it otherwise).
package e2;

import android.app.PendingIntent;

public class b {
    public PendingIntent a;
    public boolean b;
}
