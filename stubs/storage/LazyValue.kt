// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package storage

import kotlin.reflect.KProperty

class LazyValue(val storage: Any, private val compute: Any) {
    private val value by lazy { (compute as () -> Any?).invoke() }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = value as T
}
