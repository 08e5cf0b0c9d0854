// Stand-in for kotlin-reflect's MemberScope.Empty under a shrunk name.
package scope

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

val EmptyScope: MemberScope = MemberScope.Empty.INSTANCE
