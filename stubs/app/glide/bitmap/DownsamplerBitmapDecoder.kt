// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.bitmap

import app.glide.decode.ResourceDecoder

class DownsamplerBitmapDecoder(@JvmField val downsampler: Downsampler, @JvmField val kind: Int) : ResourceDecoder
