// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.mediastore

import android.content.Context

class ThumbnailLoaderFactory(@JvmField val context: Context)
