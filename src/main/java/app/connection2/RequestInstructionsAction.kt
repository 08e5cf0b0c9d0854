/*
 * Connection action carrying an InstructionalBundle; ConnectionResultHandler posts it to
 * stateLiveData.
 */
package app.connection2

import app.instructions.InstructionalBundle

data class RequestInstructionsAction(val bundle: InstructionalBundle) : ConnectionAction() {
    override fun toString(): String = "RequestInstructionsActivity(bundle=$bundle)"
}
