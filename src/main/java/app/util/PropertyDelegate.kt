package app.util

/**
 * A lazy value; [mode] is the ordinal of the [LazyThreadSafetyMode] to use.
 */
fun <T> propertyDelegate(mode: Int, initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.entries[mode], initializer)
