/*
 * Declares a pool of Android bitmaps, keyed by width, height and config, with release and
 * trimming.
 */
package pool;

import android.graphics.Bitmap;

public interface BitmapPool {
  void clear();

  Bitmap getDirty(int width, int height, Bitmap.Config config);

  Bitmap obtain(int width, int height, Bitmap.Config config);

  void release(Bitmap bitmap);

  void trimTo(int level);
}
