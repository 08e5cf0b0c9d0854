/*
 * Records the remote just opened under "last_used_remote_*" preference keys: its name and
 * category, its icon and button map as single-line Base64 text, its width and height, and its code
 * map.
 */
package remotestore

import android.util.Base64
import com.bumptech.glide.f
import loader.AppInitializer
import remotes.RemoteItem

/** Saves [item] as the remote in use, with its icon [iconBytes] and its loaded [remote]. */
fun saveRemote(item: RemoteItem, iconBytes: ByteArray, remote: AppInitializer.LoadedRemote) {
    val prefs = f.z()
    prefs.putString("last_used_remote_name", item.name)
    prefs.putString("last_used_remote_category", item.category?.name)
    prefs.putString("last_used_remote_iv", Base64.encodeToString(iconBytes, Base64.NO_WRAP))
    // A remote without a button map stores null here, as a missing category does on the line
    // above.
    prefs.putString("last_used_remote_cg", remote.buttonMap?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
    prefs.putInt(remote.width, "last_used_remote_width")
    prefs.putInt(remote.height, "last_used_remote_height")
    prefs.putMap("last_used_remote_map", remote.codes)
}
