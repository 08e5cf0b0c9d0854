package app.topstrip.ui2

import android.content.Context
import app.remote6.RemoteKeyMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the key bank of the strip from the keys the session offers ([source], key ids) and hands
 * it to [onLoaded] on the main thread.
 */
class LoadBankCoroutine(
    private val page: TouchPadListener,
    private val context: Context,
    private val source: List<String>?,
    private val onLoaded: (Any?) -> Any?,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The bank is built on whatever dispatcher runs this; only the hand-over moves to the main
     * thread, so onLoaded may touch views.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val bank = RemoteKeyMapper.buildKeyMap(context, source)
        withContext(Dispatchers.Main) { onLoaded(bank) }
    }
}
