package touchpad

import app.cast.media.SearchResultsAction
import kotlinx.coroutines.CoroutineScope

/** Hands the loaded strip [items] (by slot) on to [action] on the main thread. */
class ApplyItemsBlock(
    private val action: SearchResultsAction,
    private val items: Map<*, *>,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke(items)
    }
}
