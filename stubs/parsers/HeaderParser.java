// Stand-in for HeaderParser (Glide image header parser internals; declared only so the merged classes compile).
package parsers;

public interface HeaderParser {
    int getBufferOrientation(java.nio.ByteBuffer buffer, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) throws java.io.IOException;
    int getStreamOrientation(java.io.InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) throws java.io.IOException;
    com.bumptech.glide.load.ImageHeaderParser.ImageType getType(java.io.InputStream stream) throws java.io.IOException;
}
