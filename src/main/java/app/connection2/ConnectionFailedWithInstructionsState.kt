/*
 * Connection state carrying an InstructionalBundle, printed as
 * ConnectionFailedWithInstructions(bundle=...).
 */
package app.connection2

import app.instructions.InstructionalBundle

data class ConnectionFailedWithInstructionsState(val bundle: InstructionalBundle) : ConnectionState() {
    override fun toString(): String = "ConnectionFailedWithInstructions(bundle=$bundle)"
}
