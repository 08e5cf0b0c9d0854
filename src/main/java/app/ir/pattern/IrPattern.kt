package app.ir.pattern

/** An IR code to send: the carrier [frequency] in Hz and the on/off durations in microseconds. */
class IrPattern(val frequency: Int, val pattern: IntArray) {
    /** The code as "frequency,duration,duration,..." text. */
    constructor(frequency: Int, commaList: String) :
        this(frequency, commaList.split(',').drop(1).map { it.trim().toInt() }.toIntArray())
}
