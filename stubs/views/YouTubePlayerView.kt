// Stand-in for the YouTube player library's internal web view (its listeners and player), under a shrunk name.
package views

class YouTubePlayerView(@JvmField val instance: Any?) {
    @JvmField
    val listeners: MutableSet<Listener> = LinkedHashSet()

    fun interface Listener {
        fun onVideoId(player: Any?, videoId: String)
    }
}
