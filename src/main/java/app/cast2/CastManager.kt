/*
 * Drives casting from a media preview screen whose host must be both a CastFragment and a
 * MediaPreviewFragment. When a transcoded file is ready, onFileReady renames it, checks that it is
 * the asset's expected file, restarts the status session and hands it to castVideo. castVideo
 * starts the local content server, records the file in StaticStore and sends a cast command
 * through the fragment's listener. Status and error updates are posted on the main thread in the
 * fragment's lifecycle scope, and only while a progress dialog is showing.
 */
package app.cast2

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.action.ActionMessage as CastKeyAction
import app.action.CastVideoLink
import app.cast.media.CastFragment
import app.cast.media.PickedMedia
import app.cast.media.VideoAsset
import app.command.CommandType
import app.holder.Holder
import media.MediaContentServer as LocalContentServer
import app.playerview.VideoPlayerView
import app.remote.RemoteKey
import store.StaticStore
import app.video.player.MediaPreviewFragment
import com.bumptech.glide.c_2
import imageload.ImageTarget
import imageload.ContextProvider as ImageTargetHost
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.MediaContentServer

class CastManager : ImageTarget {

    @JvmField
    var view: ImageTargetHost? = null
    lateinit var holder: Holder

    override fun onReleased() {
        stopSession(shouldRestartSession = true)
    }

    /**
     * Flags the current player view's playback state to stop. When asked, it then restarts the
     * status session, which is how onReleased and isLoading both restart it.
     */
    fun stopSession(shouldRestartSession: Boolean) {
        ((holder.value as Holder).value as VideoPlayerView?)?.let { playerView ->
            playerView.playbackState?.stopRequested = true
        }
        if (shouldRestartSession) {
            startSession()
        }
    }

    /**
     * Returns true when there is no host or no progress dialog. With a dialog showing, it first
     * stops and restarts the session and then returns false.
     */
    override fun isLoading(): Boolean {
        view?.let { view ->
            if ((view as CastFragment).progressDialog != null) {
                stopSession(shouldRestartSession = true)
                return false
            }
        }
        return true
    }

    /**
     * Does nothing without a host and a progress dialog, so it cannot start before the dialog
     * exists. A host that is not both fragment types makes the casts throw.
     */
    fun startSession() {
        val host = view ?: return
        val progress = (host as CastFragment).progressDialog ?: return
        val lifecycleScope = (host as MediaPreviewFragment).lifecycleScope
        lifecycleScope.launch(Dispatchers.Main, block = CastStatusUpdate(progress))
    }

    /**
     * Returns early unless there is a host, a context and a current VideoAsset.
     */
    fun onFileReady(sourceFile: File) {
        val v = view ?: return
        val context = v.context ?: return
        val asset = (v as MediaPreviewFragment).currentItem
        if (asset == null || asset !is VideoAsset) return

        // null when the rename to the "_transcoded" name fails
        val transcodedDemuxedTempFile = File(
            sourceFile.parent, sourceFile.name.replace("_processing", "_transcoded")
        )
        val sanityCheckRenamed: File? =
            transcodedDemuxedTempFile.takeIf { sourceFile.renameTo(transcodedDemuxedTempFile) }

        val cachedFile = File(
            context
                .filesDir, c_2.g(asset)
        )
        // Creates the cached file's parent folders; the result is ignored.
        cachedFile.parentFile?.mkdirs()
        val storageFile =
            c_2.n(context, asset)

        // File equality compares paths, not contents, so the ready file must sit at one of these
        // two exact locations.
        val shouldCastSourceFile =
            (cachedFile == sourceFile || storageFile == sourceFile)
        if (shouldCastSourceFile) {
            if (sanityCheckRenamed != null) {
                startSession()
                castVideo(context, Uri.fromFile(sanityCheckRenamed), asset, v)
            } else {
                reportError(Exception("Error: unexpected file rename change (34)"))
            }
        }
    }

    /**
     * The message is always printed, but the dialog update is posted only when a host with a
     * progress dialog exists.
     */
    fun reportError(e: Exception) {
        println(e.localizedMessage)
        val v = view ?: return
        val progress = (v as CastFragment).progressDialog ?: return
        val lifecycleScope = (v as MediaPreviewFragment).lifecycleScope
        lifecycleScope.launch(Dispatchers.Main, block = CastErrorUpdate(progress, e))
    }

    /**
     * Ignores the asset and multiplies each channel by 165/255, since 255 * 0.65 truncates to 165.
     * A channel value of 200 shows as about 129.
     */
    override fun loadInto(imageView: ImageView, asset: PickedMedia) {
        imageView.setColorFilter(
            PorterDuffColorFilter(
                Color.argb(255, (255 * .65f).toInt(), (255 * .65f).toInt(), (255 * .65f).toInt()),
                PorterDuff.Mode.MULTIPLY
            )
        )
    }

    companion object {
        @JvmStatic
        fun castImage(media: ImageTargetHost?, castKey: RemoteKey) {
            val listener = (media as CastFragment).listener ?: return
            listener.sendAction(CastKeyAction(castKey), CommandType.NORMAL_BUTTON, null)
        }

        @JvmStatic
        fun castVideo(
            context: Context, videoFileUri: Uri,
            asset: VideoAsset,
            callback: ImageTargetHost
        ) {
            val l = ((callback as CastFragment).listener ?: return)
            val contentServer: MediaContentServer? =
                (callback as MediaPreviewFragment).connection as MediaContentServer?
            if (contentServer == null) return
            val lastCastedDeviceIp =
                com.bumptech.glide.f.z()
                    .d("cast_last_connected_device", null) ?: return

            val localServer = contentServer as LocalContentServer
            if (!localServer.isRunning()) {
                localServer.startServer()
            }

            val videoId = File(asset.fullNameWithExtension).nameWithoutExtension

            val mimeType = context.contentResolver.getType(videoFileUri) ?: "video/mp4"
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "mp4"

            // Port 9222 and the /video path must match what the content server answers on.
            val castVideoUrl = "http://${lastCastedDeviceIp}:9222/video/${videoId}.$extension"

            // These are set before the command is sent, so anything reading the store afterwards
            // sees this file and type.
            StaticStore.currentUri = videoFileUri
            StaticStore.currentType = mimeType

            l.sendAction(
                CastVideoLink(asset, castVideoUrl),
                CommandType.CAST_VIDEO,
                null
            )
        }
    }
}
