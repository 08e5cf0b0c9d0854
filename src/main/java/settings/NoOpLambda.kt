/*
 * A stateless () -> Unit callback that does nothing, shared through its companion instance.
 */
package settings

class NoOpLambda : () -> Unit {
    override operator fun invoke() {}
    companion object {
        val instance = NoOpLambda()
    }
}
