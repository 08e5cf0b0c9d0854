// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package realtime;

import android.content.SharedPreferences;

public class ConfigUpdater {
    public static class MetadataClient {
        public SharedPreferences preferences;
    }

    public final MetadataClient metadataClient = new MetadataClient();
}
