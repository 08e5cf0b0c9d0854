package app.video.player

import android.content.Context
import app.cast.media.PickedMedia

/** The screen that shows and casts the item picked in the media grid. */
interface PreviewCallbacks {
    /**
     * Called with the item picked in the grid and a context.
     */
    fun showItem(context: Context, item: PickedMedia)
}
