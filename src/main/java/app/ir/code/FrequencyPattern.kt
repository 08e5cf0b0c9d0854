package app.ir.code

/** An IR code as parsed: the carrier [frequency] in Hz and the durations in carrier cycles. */
class FrequencyPattern(val frequency: Int, val pattern: IntArray) {
    /** The durations in microseconds ([mode] 2) or, for any other mode, in carrier cycles. */
    fun convertedPattern(mode: Int): IntArray {
        if (mode != 2 || frequency <= 0) return pattern.copyOf()
        // Long math keeps large durations from overflowing; for example, 38 cycles at 38000 Hz is
        // 1000 µs.
        return IntArray(pattern.size) { (pattern[it] * 1000000L / frequency).toInt() }
    }
}
