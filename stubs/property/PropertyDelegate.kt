// Stand-in for kotlin.properties.ReadOnlyProperty (the stdlib delegate interface under a shrunk name).
package property

typealias PropertyDelegate<T, V> = kotlin.properties.ReadOnlyProperty<T, V>
