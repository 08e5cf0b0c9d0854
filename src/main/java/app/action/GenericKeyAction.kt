package app.action

/**
 * Both constructors pass only the key to KeyAction, so objects match.
 */
class GenericKeyAction : KeyAction {
    constructor(key: String) : super(key)

    constructor(key: String, @Suppress("UNUSED_PARAMETER") flag: Int) : super(key)

    /** The name of the key. */
    val hexKeyName: String get() = key
}
