// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package storage

import kotlin.reflect.KProperty

class LazyValue<T>(val storage: Any, private val compute: Any) {
    @Suppress("UNCHECKED_CAST")
    private val value by lazy { (compute as () -> T).invoke() }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
