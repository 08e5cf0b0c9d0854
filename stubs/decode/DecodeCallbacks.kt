// Stand-in for Glide's Downsampler.DecodeCallbacks under a shrunk name.
package decode

import android.graphics.Bitmap
import pool.BitmapPool

interface DecodeCallbacks {
    fun onObtainBounds()
    fun onDecodeComplete(outer: BitmapPool, inner: Bitmap)
}
