// Stand-in for Glide's DrawableBytesTranscoder under a shrunk name.
package app.connection2

class SearchCallbackFactory(@JvmField val bitmapPool: Any?, @JvmField val bitmapTranscoder: Any?, @JvmField val gifTranscoder: Any?)
