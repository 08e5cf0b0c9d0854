package loader

import android.content.Context
import com.bumptech.glide.f

/**
 * Reads the key map of the remote used last: for each wanted key, the code stored for it in
 * "last_used_remote_map".
 */
object RemoteMapLoader {
    @JvmStatic
    fun load(context: Context, keys: List<Any?>?): HashMap<String, String?> {
        // With nothing stored, the result is an empty map whatever keys are asked for.
        val stored = f.z().getMap("last_used_remote_map") ?: return HashMap()
        // Null keys means no filter: every stored code is returned.
        if (keys == null) return stored
        // Keys that are not strings are ignored.
        val wanted = keys.mapNotNull { it as? String }.toSet()
        return HashMap(stored.filterKeys { it in wanted })
    }
}
