// Stand-in for kotlin-reflect's MemberScope.Empty under a second shrunk name.
package scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

object EmptyScopes {
    @JvmField
    val instance: MemberScope = MemberScope.Empty.INSTANCE
}
