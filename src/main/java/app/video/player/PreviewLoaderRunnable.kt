package app.video.player

import android.widget.ImageView
import app.cast.media.PickedMedia
import kotlinx.coroutines.CoroutineScope

/** Once the preview shows [item], hands it to the current cast handler. */
class PreviewLoaderRunnable(
    private val fragment: MediaPreviewFragment,
    private val view: ImageView,
    private val item: PickedMedia,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing loads if another item was picked meanwhile or there is no handler.
        if (fragment.currentItem === item) fragment.handler?.loadInto(view, item)
    }
}
