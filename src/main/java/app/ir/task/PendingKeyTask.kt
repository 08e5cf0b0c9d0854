package app.ir.task

import app.ir.core.IrLedCore
import app.ir.data.KeyData
import audiowave.WaveTrack
import model.IrPattern
import playback.WaveSource

/**
 * A headset IR key waiting to be played by [core]: its sequences become one waveform on a
 * [CARRIER] Hz carrier. [kind] is unused.
 */
class PendingKeyTask(private val kind: Int, private val core: IrLedCore, private val key: KeyData) : WaveSource {
    private var played = false

    /** The key's waveform the first time; then null, so the player drops the key once it has played. */
    override fun createWave(): WaveTrack? {
        if (played) return null
        played = true
        // The start and repeat sequences are joined in order into one pulse list.
        val pulses = key.sequences.flatMap { it.pulses.asList() }.toTypedArray()
        return core.buildWave(IrPattern(CARRIER, pulses))
    }

    companion object {
        /**
         * The same carrier in Hz is used for every key's waveform.
         */
        const val CARRIER = 38000
    }
}
