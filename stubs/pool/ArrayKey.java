// Stand-in for Glide's array pool key (package-private in the served jar), returned to its pool like Key2.
package pool;

public final class ArrayKey implements Poolable {
    public final ArrayPool pool;

    public ArrayKey(ArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.recycle(this);
    }
}
