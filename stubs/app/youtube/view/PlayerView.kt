// Stand-in for an android-youtube-player internal (obfuscated): the web view that runs the player.
package app.youtube.view

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class PlayerView(
    @JvmField val instance: YouTubePlayer,
    @JvmField val youTubePlayerInitListener: (YouTubePlayer) -> Unit,
) {
    @JvmField
    val listeners: MutableSet<YouTubePlayerListener> = LinkedHashSet()

    @JvmField
    val player: YouTubePlayer = instance
}
