// Stand-in for a Play Core callback type used by the merged review flow
package callbacks

/** A one-argument callback. */
fun interface UnaryAction {
    fun invoke(value: Any?)
}
