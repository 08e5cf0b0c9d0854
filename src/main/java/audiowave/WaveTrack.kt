package audiowave

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import app.remote.core.RemoteCore

/**
 * One waveform ready to play: [pcm] is 16-bit stereo at [sampleRate]. When it has played (or could
 * not be played) [complete] releases it and lets the [listener] play the next one.
 */
class WaveTrack(val player: WavePlayer, val sampleRate: Int, pcm: ByteArray) {
    var listener: Any? = null
    /**
     * Four bytes per 16-bit stereo frame; e.g. 176400 bytes at 44100 Hz give 1000 ms.
     */
    val durationMs: Long = pcm.size / 4 * 1000L / sampleRate
    val track: AudioTrack?

    init {
        @Suppress("DEPRECATION")
        val created = try {
            // MODE_STATIC: the whole waveform is written once, with the buffer sized to it.
            AudioTrack(
                AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.size, AudioTrack.MODE_STATIC
            ).also { it.write(pcm, 0, pcm.size) }
        } catch (e: Exception) {
            null
        }
        // A track that failed to initialise is dropped, leaving track null.
        track = created?.takeIf { it.state == AudioTrack.STATE_INITIALIZED }
        // Marker at the last frame triggers complete; kept at least 1.
        track?.notificationMarkerPosition = (pcm.size / 4).coerceAtLeast(1)
        track?.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
            override fun onMarkerReached(track: AudioTrack) = complete()
            override fun onPeriodicNotification(track: AudioTrack) {}
        })
    }

    /** The waveform is done: the track is released and the player plays what waits. */
    fun complete() {
        track?.release()
        player.abandonFocus()
        (listener as? RemoteCore)?.let {
            it.second = null
            it.releaseIfUnused()
        }
    }
}
