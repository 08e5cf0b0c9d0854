package touchpad

import app.cast.media.SearchResultsAction
import databinding.TouchPadBinding
import kotlinx.coroutines.CoroutineScope

/** Fills the touch pad's strip of [SLOTS] slots with the loaded [items], by slot. */
class LoadItemsBlock(
    private val fragment: TouchPadFragment,
    private val binding: TouchPadBinding,
    private val items: Map<*, *>,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SearchResultsAction(11, binding.topStrip, items).invoke(SLOTS)
    }

    companion object {
        /** How many keys the strip holds. */
        const val SLOTS = 4
    }
}
