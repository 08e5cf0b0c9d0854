// Stand-in for Glide's memory trimming callbacks under a shrunk name.
package image

interface CacheCallbacks {
    fun trimMemory(level: Int)
    fun clearMemory()
}
