/*
 * Connection state carrying an InstructionalBundle, printed as
 * RequestInstructionsActivity(bundle=...).
 */
package app.connection2

import app.instructions.InstructionalBundle

data class RequestInstructionsState(val bundle: InstructionalBundle) : ConnectionState() {
    override fun toString(): String = "RequestInstructionsActivity(bundle=$bundle)"
}
