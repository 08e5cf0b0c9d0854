// Stand-in for ImageTypes (Glide image header internals; declared only so the merged classes compile).
package common;

public final class ImageTypes {
    /**
     * This stub gives null, unlike Glide, which gives ImageType.UNKNOWN when no parser knows the
     * type.
     */
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType getType(java.util.List<parsers.HeaderParser> parsers, java.nio.ByteBuffer buffer) {
        return null;
    }
}
