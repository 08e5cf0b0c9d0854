// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.bitmap

import app.glide.decode.ResourceDecoder

class MultiBitmapDecoder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : ResourceDecoder {
    constructor(resources: Any?, decoder: ResourceDecoder) : this(resources, decoder, null)
}
