// Stand-in for kotlin-reflect's storage getValue operator: a lazy value delegates by invoking it.
package app.util3

import kotlin.reflect.KProperty

operator fun <T> (() -> T).getValue(thisRef: Any?, property: KProperty<*>): T = invoke()
