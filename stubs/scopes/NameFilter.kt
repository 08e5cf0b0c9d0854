// Stand-in for kotlin-reflect's MemberScope.ALL_NAME_FILTER under a shrunk name.
package scopes

import kotlin.reflect.jvm.internal.impl.name.Name

object NameFilter {
    @JvmField
    val acceptAll: (Name) -> Boolean = { true }
}
