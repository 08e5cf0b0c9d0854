/*
 * Tests it.W().g(): kind 0 (ROUTE_FILTER) accepts only an S_2 whose g_3() is a Q_2, and any other
 * kind (HOST_FILTER) also accepts a bare Q_2.
 */
package app.navigation

import j9.d0_2
import t8.Q_2
import t8.S_2

class RoutePredicate(val kind: Int) : (d0_2) -> Boolean {

    override fun invoke(it: d0_2): Boolean {
        if (kind != 0) {
            val h = it.W().g()
            return h is Q_2 || (h is S_2 && h.g_3() is Q_2)
        }
        val h = it.W().g()
        return h is S_2 && h.g_3() is Q_2
    }

    companion object {
        @JvmField
        val ROUTE_FILTER = RoutePredicate(0)

        @JvmField
        val HOST_FILTER = RoutePredicate(1)
    }
}
