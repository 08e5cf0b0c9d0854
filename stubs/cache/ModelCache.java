// Stand-in for Glide's model cache (internal under this name, not in the served jar).
package cache;

public class ModelCache {
    public final int size;

    public ModelCache(int size) {
        this.size = size;
    }
}
