/*
 * Connection event carrying an InstructionalBundle; bundle returns that same object, and toString
 * shows only instructionalBundle.
 */
package app.connection2

import app.instructions.InstructionalBundle

data class ConnectionFailedWithInstructionsEvent(val instructionalBundle: InstructionalBundle) : ConnectionEvent() {
    /** The instructions to show ([instructionalBundle]). */
    val bundle: InstructionalBundle get() = instructionalBundle

    override fun toString(): String = "ConnectionFailedWithInstructions(instructionalBundle=$instructionalBundle)"
}
