package app.proto

import P8.a

class SemanticVersion(vararg numbers: Int) : a(*numbers) {
    companion object {
        /**
         * Exposed as a static field for Java callers; the value is 1.0.7.
         */
        @JvmField
        val CURRENT = SemanticVersion(1, 0, 7)

        init {
            // Builds a version without numbers when the class loads
            SemanticVersion()
        }
    }
}
