package app.remote5

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.action.CastImageLink
import app.cast.media.CastFragment
import app.cast.media.PhotoAsset
import app.cast.media.PickedMedia
import app.command.CommandType
import app.video.player.PreviewCallbacks
import imageload.ImageTarget
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import store.StaticStore

/**
 * Casts the photo shown in the preview: its bitmap goes to the media server as a JPEG and the TV is
 * sent the link to it. [released] stops a cast that is still being prepared when the screen moves
 * on to another item.
 */
class TaggedHolder(val kind: Int, @Volatile var released: Boolean) : ImageTarget {

    /** A holder tagged with [kind] for [owner]. */
    constructor(owner: Any?, kind: Int) : this(kind, false) {
        // Starts unreleased.
        this.owner = owner
    }

    var owner: Any? = null
    var callbacks: PreviewCallbacks? = null

    override fun isLoading(): Boolean = false

    override fun onReleased() {
        // Only sets the flag; a cast under way checks it before storing the JPEG and again before
        // sending the link.
        released = true
    }

    override fun loadInto(imageview: ImageView, pickedMedia: PickedMedia) {
        val photo = pickedMedia as? PhotoAsset ?: return
        val fragment = callbacks as? CastFragment ?: return
        // Reuses the bitmap already on screen, so nothing is loaded again; a non-bitmap drawable
        // ends the cast with no message.
        val bitmap = (imageview.drawable as? BitmapDrawable)?.bitmap ?: return
        // Without a saved address there is no host for the link, so nothing is cast.
        val deviceIp = com.bumptech.glide.f.z().getString("cast_last_connected_device", null) ?: return
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            // Checked after the slow compress, so a released holder does not replace what the
            // server is serving.
            if (released) return@launch
            StaticStore.currentImage = stream.toByteArray()
            // The URI is cleared so the server serves these bytes and not an earlier file.
            StaticStore.currentUri = null
            StaticStore.currentType = "image/jpeg"
            val name = File(photo.fullNameWithExtension).nameWithoutExtension
            // Only the file's base name is kept: a photo named beach.png is linked as
            // /image/beach.jpeg on port 9222.
            val url = "http://$deviceIp:9222/image/$name.jpeg"
            withContext(Dispatchers.Main) {
                // Checked again on the main thread, because the screen may have moved on while the
                // JPEG was being written.
                if (!released) fragment.listener?.sendAction(CastImageLink(photo, url), CommandType.CAST_IMAGE, null)
            }
        }
    }
}
