// Stand-in for Glide's HTTP URL loader under this name.
package http;

import cache.ModelCache;
import loaders.ModelLoader;

public final class HttpUrlLoader implements ModelLoader {
    public HttpUrlLoader(ModelCache cache) {}
}
