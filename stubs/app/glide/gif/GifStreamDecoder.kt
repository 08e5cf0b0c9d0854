// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.gif

import app.glide.decode.ResourceDecoder

class GifStreamDecoder(@JvmField val parsers: Any?, @JvmField val bufferDecoder: GifBufferDecoder, @JvmField val arrayPool: Any?) : ResourceDecoder
