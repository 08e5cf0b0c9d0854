// Stand-in for ByteBuffers (Glide buffer internals; declared only so the merged classes compile).
package buffers;

public final class ByteBuffers {
    public static java.nio.ByteBuffer rewind(java.nio.ByteBuffer buffer) { return buffer; }
}
