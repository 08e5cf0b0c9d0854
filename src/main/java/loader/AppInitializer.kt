package loader

import android.content.Context
import android.util.Base64
import files.FileLister
import org.json.JSONObject
import remotes.RemoteCategory
import remotes.RemoteItem

/**
 * Loads the IR remotes of the catalogue in the assets. A remote is a directory under
 * remotes/dirs named after it, with connected_devices.json (its "category" and the devices it
 * drives) and properties.json: its picture ("iv", Base64 PNG), its image size ("width",
 * "height"), its button map image ("cg", Base64 PNG: each button painted in the colour that names
 * its key) and its key codes ("map": a button's colour, or a key name such as general_power, to
 * its Pronto hex code).
 */
object AppInitializer {
    /**
     * Every remote directory sits under this asset path. directory() and listRemotes() both list
     * it recursively.
     */
    private const val ROOT = "remotes/dirs"

    /** A remote ready to use. */
    class LoadedRemote(
        val width: Int,
        val height: Int,
        val buttonMap: ByteArray?,
        val codes: HashMap<String, String?>,
    )

    /**
     * The first entry whose name equals the item's name wins. The result is null when none matches
     * or the listing gives null.
     */
    private fun directory(context: Context, item: RemoteItem): String? =
        FileLister.listFiles(context, ROOT, true)?.firstOrNull { it.name == item.name }?.path

    /**
     * The asset is read whole and closed before parsing. A missing file or bad JSON throws rather
     * than returning null.
     */
    private fun readJson(context: Context, path: String): JSONObject =
        JSONObject(context.assets.open(path).bufferedReader().use { it.readText() })

    /** The remotes of the catalogue, each with its picture. */
    @JvmStatic
    fun listRemotes(context: Context): List<Pair<RemoteItem, ByteArray>> =
        FileLister.listFiles(context, ROOT, true).orEmpty().mapNotNull { dir ->
            try {
                val item = RemoteItem()
                item.name = dir.name
                // A missing or unknown category leaves the remote with a null category, but the
                // remote is still listed.
                item.category = RemoteCategory.fromName(readJson(context, "${dir.path}/connected_devices.json").optString("category"))
                // getString throws when "iv" is absent, so a remote without a picture falls to the
                // catch and is skipped.
                item to Base64.decode(readJson(context, "${dir.path}/properties.json").getString("iv"), Base64.NO_WRAP)
            } catch (e: Exception) {
                // One unreadable directory drops only that remote, never the whole listing.
                null
            }
        }

    /** The devices the remote [item] drives, or null when it is not in the catalogue. */
    @JvmStatic
    fun loadDeviceData(context: Context, item: RemoteItem): JSONObject? {
        val dir = directory(context, item) ?: return null
        return try {
            readJson(context, "$dir/connected_devices.json")
        } catch (e: Exception) {
            // A missing or broken file gives null, the same answer as a remote that is not in the
            // catalogue.
            null
        }
    }

    /** The remote [item], or null when it cannot be read. */
    @JvmStatic
    fun openRemote(context: Context, item: RemoteItem): LoadedRemote? {
        val dir = directory(context, item) ?: return null
        return try {
            val props = readJson(context, "$dir/properties.json")
            val map = HashMap<String, String?>()
            // Each code is read with optString, so non-string values become their text. Without
            // "map" the codes stay empty.
            props.optJSONObject("map")?.let { json -> json.keys().forEach { map[it] = json.optString(it) } }
            // An absent or empty "cg" gives a null button map rather than an empty array.
            val cg = props.optString("cg", "").takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.NO_WRAP) }
            // -1 marks a width or height that properties.json does not give.
            LoadedRemote(props.optInt("width", -1), props.optInt("height", -1), cg, map)
        } catch (e: Exception) {
            null
        }
    }

    /** Opens the remote [item] for the screen [context]; the same as [openRemote]. */
    @JvmStatic
    fun launch(context: Context, item: RemoteItem): LoadedRemote? = openRemote(context, item)
}
