package app.ir.core

import android.content.Context
import app.ir.IrHandler
import app.remote.core.RemoteCore
import audiowave.WavePlayer
import audiowave.WaveTrack
import infrared.IrLogger
import model.IrPattern
import playback.WaveSource

/**
 * The IR sender of the device: [detect] finds the transmitter, [useConverterType] makes it the
 * [target]; for the headset-jack transmitter the target is a key waiting to be played, which
 * [processPending] plays.
 */
class IrLedCore(context: Context, val logger: IrLogger) {
    private val infraRed = RemoteCore(context, logger)
    private val audio = RemoteCore(WavePlayer(context), 14)
    var target: Any? = null

    /**
     * The int is an ordinal; one outside ConverterType's range gives UNDEFINED.
     */
    fun detect(): IrHandler.ConverterType =
        IrHandler.ConverterType.entries.getOrElse(infraRed.detectDevice()) { IrHandler.ConverterType.UNDEFINED }

    fun useConverterType(type: IrHandler.ConverterType) {
        // Passes the ordinal, so ConverterType's order must match RemoteCore's type numbers.
        infraRed.createTransmitter(type.ordinal)
        // The target becomes the transmitter the core now holds, replacing any waiting key.
        target = infraRed.third
    }

    /** Plays the key in [target]. */
    fun processPending() {
        (target as? WaveSource)?.let { audio.setCachedResult(it) }
    }

    fun buildWave(pattern: IrPattern): WaveTrack? = RemoteCore.buildWaveform(audio, pattern)

    /** Drops the key that waits; [unused] is ignored. */
    fun reset(unused: Any?) {
        // The target is cleared whether or not it has played.
        target = null
    }
}
