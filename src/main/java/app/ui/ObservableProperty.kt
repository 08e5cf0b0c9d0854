/*
 * Builds a delegate that stores a value and runs a callback after every assignment.
 */
package app.ui

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that runs [onChange] after every assignment. */
fun <T> observableProperty(initial: T, onChange: () -> Any?): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        private var value = initial

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
            // Runs after the store, so onChange sees the new value, even if it is unchanged.
            onChange()
        }
    }
