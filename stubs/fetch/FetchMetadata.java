// Stand-in for Firebase Remote Config (not served on Maven Central): fetch settings and history, kept in preferences.
package fetch;

import android.content.Context;
import android.content.SharedPreferences;

public final class FetchMetadata {
    private final SharedPreferences preferences;

    FetchMetadata(Context context) {
        preferences = context.getSharedPreferences("remote_config_stand_in", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
