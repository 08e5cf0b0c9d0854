// Stand-in for kotlin-reflect's ChainedMemberScope (its constructor is private) under a shrunk name.
package scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class ChainedScope(@JvmField val debugName: String, @JvmField val scopes: Array<MemberScope>) : MemberScope by chain(debugName, scopes)

private fun chain(debugName: String, scopes: Array<MemberScope>): MemberScope {
    val companion = ChainedMemberScope.Companion
    return companion.create(debugName, scopes.asList())
}
