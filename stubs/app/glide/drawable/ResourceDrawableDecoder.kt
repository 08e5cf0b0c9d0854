// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.drawable

import android.content.Context
import app.glide.decode.ResourceDecoder

class ResourceDrawableDecoder(@JvmField val context: Context) : ResourceDecoder
