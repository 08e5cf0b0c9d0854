package app.strip

import app.topstrip.ui.StripActionKind

/** The action of a bank key by its group: sources switch inputs, network keys open apps. */
object StripKind {
    /**
     * Names for the StripActionKind objects; they add no kinds of their own.
     */
    @JvmField
    val DEFAULT: StripActionKind = StripActionKind.KEY
    @JvmField
    val NETWORK: StripActionKind = StripActionKind.APP
    @JvmField
    val SOURCE: StripActionKind = StripActionKind.INPUT
}
