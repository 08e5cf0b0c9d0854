// Stand-in for kotlin-reflect's scope adapter under a shrunk name: delegates to the wrapped scope.
package scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class ScopeWrapper(@JvmField val workerScope: MemberScope) : MemberScope by workerScope
