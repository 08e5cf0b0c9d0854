package playback

import audiowave.WaveTrack

/** Something that makes a waveform to play. */
interface WaveSource {
    /**
     * This may return null, and then the caller has nothing to play.
     */
    fun createWave(): WaveTrack?
}
