// Stand-in for a shrunk Glide registry component (Glide's own class under a name the real jar doesn't have).
package app.glide.bitmap

class DefaultImageHeaderParser
