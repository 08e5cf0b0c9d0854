package imageoptions

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Glide request options of the app's image loads. */
object ImageRequestOptions {
    /**
     * New options on every call, with only the disk cache strategy set.
     */
    @JvmStatic
    fun forCacheStrategy(strategy: DiskCacheStrategy): RequestOptions = RequestOptions.diskCacheStrategyOf(strategy)
}
