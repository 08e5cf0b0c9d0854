// Stand-in for RecyclableStream (Glide stream internals; declared only so the merged classes compile).
package imaging;

public class RecyclableStream extends java.io.FilterInputStream {
    public RecyclableStream(java.io.InputStream in, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) { super(in); }
    /**
     * Empty here; Glide's buffered stream gives its buffer back to the array pool.
     */
    public void release() {
    }
}
