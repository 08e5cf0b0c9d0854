// Stand-in for kotlin-reflect's SmartList (its compact list) under a shrunk name.
package lists

typealias CompactList<T> = kotlin.reflect.jvm.internal.impl.utils.SmartList<T>
