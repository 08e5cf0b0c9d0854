// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package module;

import android.content.Context;

import selection.ModuleSelection;

public interface SelectionPolicy {
    ModuleSelection selectModule(Context context, String moduleId, ModuleVersions versions);
}
