// Stand-in for kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope (kotlin-reflect scopes under a shrunk name).
package resolution

typealias MemberScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
