package model

import common.PulsePair

/** An IR code for the headset-jack transmitter: the carrier [frequency] in Hz and its [pulses]. */
class IrPattern(val frequency: Int, val pulses: Array<PulsePair>)
