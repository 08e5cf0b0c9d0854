// Stand-in for kotlin.reflect.KProperty (the reflection API under a shrunk name).
package app.reflect2

typealias KProperty<V> = kotlin.reflect.KProperty<V>
