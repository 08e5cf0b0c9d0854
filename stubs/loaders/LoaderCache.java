// Stand-in for Glide's loader cache (internal under this name, not in the served jar).
package loaders;

public class LoaderCache {
    public final int size;

    public LoaderCache(int size) {
        this.size = size;
    }
}
