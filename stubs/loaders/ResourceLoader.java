// Stand-in for Glide's resource loader under this name.
package loaders;

import android.content.res.Resources;

public final class ResourceLoader implements ModelLoader {
    public ResourceLoader(Resources resources, ModelLoader uriLoader) {}
}
