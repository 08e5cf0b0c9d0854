package app.ir.data

import app.ir.key.KeySequence

/** A headset IR key: its start sequence and its repeat sequence. */
class KeyData {
    /**
     * Empty until filled; an empty key yields no pulses.
     */
    var sequences: Array<KeySequence> = emptyArray()
}
