// Stand-in for kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope (kotlin-reflect member scope under a shrunk name).
package scopes

typealias MemberScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
