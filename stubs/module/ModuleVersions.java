// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package module;

import android.content.Context;

public interface ModuleVersions {
    int remoteVersion(Context context, String moduleId, boolean forceStaging);

    int localVersion(Context context, String moduleId);
}
