// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.drawable

import app.glide.decode.ResourceDecoder
import app.glide.support.CompositeHelper

class AnimatedDrawableDecoder(@JvmField val helper: CompositeHelper, @JvmField val kind: Int) : ResourceDecoder
