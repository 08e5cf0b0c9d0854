/*
 * Failed connection state carrying an InstructionalBundle. Equality, hashCode and toString all
 * rely only on that bundle, so states with equal bundles compare equal.
 */
package app.connection2

import app.instructions.InstructionalBundle

class FailedWithInstructionsState(val instructions: InstructionalBundle) : ConnectionState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedWithInstructionsState) return false
        return instructions == other.instructions
    }

    override fun hashCode(): Int = instructions.hashCode()

    override fun toString(): String = "FailedWithInstructions(instructions=$instructions)"
}
