package store

import android.net.Uri

/**
 * What the phone's media server serves now: the image bytes of the photo or document page being
 * cast, or the uri of the video or slideshow file, with its MIME type. Each cast replaces it.
 */
object StaticStore {
    /**
     * Volatile, so the serving thread sees each new value. The three fields are not set together
     * atomically.
     */
    @Volatile
    var currentImage: ByteArray? = null

    @Volatile
    var currentUri: Uri? = null

    @Volatile
    var currentType: String? = null
}
