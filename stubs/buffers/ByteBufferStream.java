// Stand-in for ByteBufferStream (Glide buffer internals; declared only so the merged classes compile).
package buffers;

public class ByteBufferStream extends java.io.InputStream {
    public ByteBufferStream(java.nio.ByteBuffer buffer) {
    }
    /**
     * Always at end of stream, with the buffer ignored; Glide's stream reads the buffer's
     * remaining bytes.
     */
    @Override public int read() { return -1; }
}
