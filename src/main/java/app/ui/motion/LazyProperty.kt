/*
 * Wraps a nullable Int as a delegated property that runs one callback before and one after each
 * assignment.
 */
package app.ui.motion

import kotlin.properties.ObservableProperty

/**
 * Observable property implementation with explicit callback methods
 */
class LazyProperty(
    initialValue: Int?,
    private val onBeforeChange: () -> Unit,
    private val onAfterChange: () -> Unit
) : ObservableProperty<Int?>(initialValue) {

    /**
     * Returning true accepts every new value, so afterChange runs on each assignment, even an
     * unchanged one.
     */
    override fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: Int?, newValue: Int?): Boolean {
        onBeforeChange.invoke()
        return true
    }

    override fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: Int?, newValue: Int?) {
        onAfterChange.invoke()
    }
}
