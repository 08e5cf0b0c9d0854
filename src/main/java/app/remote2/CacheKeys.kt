package app.remote2

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey

/** Glide cache keys of images that change while their source stays the same. */
object CacheKeys {
    /** Images made in memory (drawables of the app) are not kept on disk. */
    @JvmStatic
    val strategy: DiskCacheStrategy
        get() = DiskCacheStrategy.NONE

    /** The app's own pictures: kept on disk as they are. */
    @JvmStatic
    val d: DiskCacheStrategy = DiskCacheStrategy.DATA

    /** The saved remote image: it changes with the saved remote. */
    @JvmStatic
    val lastUsedRemote: Key
        get() = ObjectKey(com.bumptech.glide.f.z().getString("last_used_remote_iv", "")?.hashCode() ?: 0)
}
