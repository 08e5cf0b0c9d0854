package unnamed

import com.bumptech.glide.f
import org.json.JSONObject

/**
 * Reads the configuration documents the app keeps (e.g. samsung/connection). A document is read
 * from the copy cached under its cache key.
 */
object TalvoLinController {
    @JvmName("load")
    suspend fun fetchDict(
        collection: String,
        document: String,
        counterKey: String,
        counterKey2: String,
        cacheKey: String
    ): Result<Any?> {
        val cached = f.z().d(cacheKey, null)
            ?: return Result.failure(Exception("No $collection/$document data"))
        return runCatching { JSONObject(cached) }
    }
}
