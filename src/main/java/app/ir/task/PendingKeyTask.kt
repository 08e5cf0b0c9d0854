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
    override fun createWave(): WaveTrack? {
        val pulses = key.sequences.flatMap { it.pulses.asList() }.toTypedArray()
        return core.buildWave(IrPattern(CARRIER, pulses))
    }

    companion object {
        const val CARRIER = 38000
    }
}
