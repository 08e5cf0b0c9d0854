// Stand-in for kotlinx.coroutines' ScopeCoroutine as the code calls it (makeCompletingOnce is internal there).
package app.scope

interface ScopeJob {
    fun makeCompletingOnce(proposedUpdate: Any?): Any?
}
