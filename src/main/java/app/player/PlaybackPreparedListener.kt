/*
 * Once a MediaPlayer is prepared, passes its duration to completion in whole seconds, truncating
 * milliseconds.
 */
package app.player

import android.media.MediaPlayer

class PlaybackPreparedListener(
    val completion: (Int) -> Unit
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        completion(mediaPlayer.duration / 1000)
    }
}
