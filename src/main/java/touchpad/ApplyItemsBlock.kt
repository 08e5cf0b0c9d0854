package touchpad

import app.cast.media.SearchResultsAction
import kotlinx.coroutines.CoroutineScope

/** Lays the loaded strip [items] out with [action], one slot each. */
class ApplyItemsBlock(
    private val action: SearchResultsAction,
    private val items: Map<*, *>,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke(items.size)
    }
}
