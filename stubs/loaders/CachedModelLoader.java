// Stand-in for a Glide model loader over a cache (internal under this name, not in the served jar).
package loaders;

public final class CachedModelLoader implements ModelLoader {
    public CachedModelLoader(LoaderCache cache, int kind) {}
}
