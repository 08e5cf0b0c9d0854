// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.gif

import android.content.Context
import app.glide.decode.ResourceDecoder

class GifBufferDecoder(@JvmField val context: Context, @JvmField val parsers: Any?, @JvmField val bitmapPool: Any?, @JvmField val arrayPool: Any?) : ResourceDecoder
