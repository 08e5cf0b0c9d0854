// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.model

import android.content.Context

class ContextLoaderFactory(@JvmField val context: Context, @JvmField val kind: Int)
