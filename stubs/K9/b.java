// Stand-in for OkHttp's internal Util under its shrunk name: the UTC time zone.
package K9;

import java.util.TimeZone;

public final class b {
    public static final TimeZone d_2 = TimeZone.getTimeZone("GMT");

    private b() {
    }
}
