// Stand-in for kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope (kotlin-reflect member scope under a shrunk name).
package scope

typealias Scope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
