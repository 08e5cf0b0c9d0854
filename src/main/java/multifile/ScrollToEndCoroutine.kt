package multifile

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Once the new rows are laid out, scrolls the list smoothly to [position].
 */
class ScrollToEndCoroutine(
    private val fragment: Fragment,
    private val recyclerView: RecyclerView,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The pause lets the list lay out the rows just added before the scroll starts.
        delay(100L)
        // The fragment may be detached by now, and then no scroll happens.
        if (fragment.isAdded) recyclerView.smoothScrollToPosition(position)
    }
}
