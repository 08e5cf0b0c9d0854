package app.connection2

import app.instructions.InstructionalBundle

/** Connecting failed in a way the instructions in [bundle] explain. */
data class ConnectionFailedInstructionsState(val bundle: InstructionalBundle) : ConnectionState() {
    /**
     * Embeds the bundle's own toString, so printing this state prints the bundle.
     */
    override fun toString(): String = "ConnectionFailedInstructions(bundle=$bundle)"
}
