/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection once, when the companion
 * object is first initialized, and exposes it as the static field addSuppressedMethod.
 */
package app.reflect

import java.lang.reflect.Method

abstract class ThrowableSuppression {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var m1: Method? = null
            // Matches on the name and a single Throwable parameter; the first match ends the
            // search.
            for (m in methods) {
                if (m.name == "addSuppressed"
                    && m.parameterTypes.size == 1
                    && m.parameterTypes[0] == Throwable::class.java
                ) {
                    m1 = m
                    break
                }
            }

            // Stays null when no such method is found.
            addSuppressedMethod = if (m1 != null) m1 else null

            // getSuppressed is searched for as well, but the result is not kept
            for (m in methods) {
                if (m.name == "getSuppressed") break
            }
        }
    }
}
