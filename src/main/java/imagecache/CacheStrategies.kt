package imagecache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk cache strategies of the app's image loads. */
object CacheStrategies {
    /** Row icons come from the app's resources, which need no disk cache. */
    @JvmField
    val itemImages: DiskCacheStrategy = DiskCacheStrategy.NONE
}
