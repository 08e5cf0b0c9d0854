package property

import app.reflect2.KProperty

/**
 * Stores a value and calls hooks around each write. Neither hook receives the old or new value,
 * and beforeChange cannot block the write.
 */
abstract class ObservableProperty<T : Any?>(initialValue: T) : PropertyDelegate<Any?, T> {

    private var value: T = initialValue

    /**
     * The callback to be called immediately before the change of the property value.
     *
     * [property] is a reference to the property that's being changed. To perform
     * side-effects after the change use [afterChange].
     *
     * @param property A reference to the property being changed.
     */
    abstract fun beforeChange(property: KProperty<*>): Unit

    open fun afterChange(property: KProperty<*>): Unit {}

    final override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    /**
     * beforeChange runs while the old value is still stored, and afterChange runs after the new
     * one is stored. If beforeChange throws, the value stays unchanged.
     */
    fun setValue(value: T, property: KProperty<*>) {
        beforeChange(property)
        this.value = value
        afterChange(property)
    }

    final override fun toString(): String = "ObservableProperty(value=$value)"

}
