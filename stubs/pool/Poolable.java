// Stand-in for Glide's Poolable (package-private in the served jar): a key that goes back to its pool.
package pool;

public interface Poolable {
    void offer();
}
