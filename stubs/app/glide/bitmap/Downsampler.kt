// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.bitmap

class Downsampler(@JvmField val parsers: Any?, @JvmField val displayMetrics: Any?, @JvmField val bitmapPool: Any?, @JvmField val arrayPool: Any?)
