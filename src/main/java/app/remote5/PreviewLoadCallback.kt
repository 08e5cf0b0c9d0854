package app.remote5

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Hands the image Glide loaded for the preview, or null when loading failed, to [callbacks]. */
class PreviewLoadCallback<T : Any>(
    private val callbacks: (Any?) -> Any?,
    private val kind: Int,
) : CustomTarget<T>() {
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        callbacks(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failure reaches the same callback as null; errorDrawable is not passed on.
        callbacks(null)
    }

    /**
     * No image is held here, so there is nothing to drop when Glide clears the target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
