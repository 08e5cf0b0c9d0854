package app.remote.ui

import kotlinx.coroutines.CoroutineScope

/** The remote [name] was picked for the image remote page: the page shows it. */
class SelectedRemoteCoroutine(
    private val fragment: RemoteFragment,
    private val name: String,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The name is set first so the views bound next show this remote; scope and continuation
        // are not used.
        fragment.selectedRemoteName = name
        fragment.bindRemoteViews()
    }
}
