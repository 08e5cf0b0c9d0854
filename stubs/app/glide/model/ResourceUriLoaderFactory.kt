// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.model

import android.content.res.Resources

class ResourceUriLoaderFactory(@JvmField val resources: Resources, @JvmField val kind: Int)
