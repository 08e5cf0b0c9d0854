package holders

/** A value that listeners read and write, such as the screen orientation. */
open class ValueHolder {
    /**
     * Untyped; readers cast it to what each holder keeps.
     */
    @JvmField
    var value: Any? = null
}
