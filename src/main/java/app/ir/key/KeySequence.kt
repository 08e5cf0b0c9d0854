package app.ir.key

import common.PulsePair

/** A run of on/off pulses of a headset IR key. */
class KeySequence(capacity: Int) {
    var pulses: Array<PulsePair> = emptyArray()

    companion object {
        /**
         * The [words] durations of [data] from [offset] on, as pulse pairs; each duration counts
         * ticks of a [clock] Hz clock.
         */
        @JvmStatic
        fun create(clock: Int, offset: Int, words: Int, data: IntArray): KeySequence {
            val sequence = KeySequence(words / 2)
            // A non-positive clock gives no pulses and avoids dividing by zero.
            if (clock <= 0) return sequence
            // An odd word count drops its last duration.
            sequence.pulses = Array(words / 2) {
                // For example, 76 ticks at 76000 Hz is 1000 µs; Long math avoids overflow.
                val mark = data[offset + 2 * it].toLong() * 1000000L / clock
                val space = data[offset + 2 * it + 1].toLong() * 1000000L / clock
                PulsePair(mark.toInt(), space.toInt())
            }
            return sequence
        }
    }
}
