package common

/** One on/off step of an IR code: [mark] on, then [space] off, in microseconds. */
data class PulsePair(val mark: Int, val space: Int)
