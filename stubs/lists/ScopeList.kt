// Stand-in for List (kotlin-reflect scope list (SmartList) under a shrunk name).
package lists

typealias ScopeList = List<kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope>
