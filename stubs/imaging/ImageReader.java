// Stand-in for ImageReader (Glide image header reader internals; declared only so the merged classes compile).
package imaging;

public interface ImageReader {
    int readOrientation() throws java.io.IOException;
    android.graphics.Bitmap decodeBitmap(android.graphics.BitmapFactory.Options options) throws java.io.IOException;
    com.bumptech.glide.load.ImageHeaderParser.ImageType readImageType() throws java.io.IOException;
    void endReading();
}
