// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.model

class FileLoaderFactory(@JvmField val opener: Source, @JvmField val kind: Int)
