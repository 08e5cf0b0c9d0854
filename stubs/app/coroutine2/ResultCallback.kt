// Stand-in for kotlinx.coroutines.CoroutineDispatcher (the dispatcher key's safe cast target under a shrunk name).
package app.coroutine2

typealias ResultCallback = kotlinx.coroutines.CoroutineDispatcher
