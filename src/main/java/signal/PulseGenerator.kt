package signal

import kotlin.math.PI
import kotlin.math.sin

/**
 * Makes the 16-bit stereo PCM that drives an IR LED pair on the headset jack: during a mark the two
 * channels carry the [carrier] in opposite phase, during a space they are silent. [rate] is the
 * sample rate, [amplitude] the peak sample value and [offset] the running sample position.
 */
class PulseGenerator {
    var offset = 0
    var rate = 44100
    var carrier = 19000
    var amplitude = 32767

    /** The samples of [durationUs] microseconds; [mode] 1 is a mark, any other mode a space. */
    fun generate(durationUs: Int, mode: Int): ByteArray {
        // For example, 560 µs at 44100 Hz gives 24 samples (24.696 truncated). A negative duration
        // gives none.
        val samples = (durationUs.toLong() * rate / 1000000L).toInt().coerceAtLeast(0)
        val out = ByteArray(samples * 4)
        for (i in 0 until samples) {
            // Using offset + i keeps the sine phase continuous across calls.
            val value = if (mode == 1) (amplitude * sin(2.0 * PI * carrier * (offset + i) / rate)).toInt() else 0
            val left = value.coerceIn(-32768, 32767)
            // Negating -32768 would give 32768, past the 16-bit range, hence the clamp.
            val right = (-value).coerceIn(-32768, 32767)
            // Little-endian, left then right: four bytes per stereo frame.
            out[i * 4] = (left and 0xFF).toByte()
            out[i * 4 + 1] = (left shr 8 and 0xFF).toByte()
            out[i * 4 + 2] = (right and 0xFF).toByte()
            out[i * 4 + 3] = (right shr 8 and 0xFF).toByte()
        }
        offset += samples
        return out
    }
}
