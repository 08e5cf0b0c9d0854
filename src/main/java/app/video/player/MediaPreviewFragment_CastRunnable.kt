package app.video.player

import android.content.Context
import android.net.Uri
import app.cast.media.VideoAsset
import app.cast2.CastManager
import app.cast2.ProgressUpdateJob
import app.holder.Holder
import app.playerview.VideoPlayerView
import com.bumptech.glide.c_2
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Prepares a picked video for the TV: the picked file is copied unchanged into the app's files
 * ("_processing"), with the progress shown in the cast screen's dialog, and the file is handed to
 * [handler] once complete. A file prepared earlier ("_transcoded") is handed on at once. A stop
 * requested through the handler ends the copy early and nothing is handed on.
 */
class MediaPreviewFragment_CastRunnable(
    private val handler: CastManager,
    private val context: Context?,
    private val item: VideoAsset,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a context, nothing is prepared and the handler is not told.
        val context = context ?: return
        val cached = c_2.n(context, item)
        // An empty file counts as not prepared and is made again.
        if (cached.exists() && cached.length() > 0) {
            withContext(Dispatchers.Main) { handler.onFileReady(cached) }
            return
        }
        val job = VideoPlayerView()
        // The copy loop checks this state's stop flag; the job holding it is put in the handler's
        // holder.
        val state = job.playbackState!!
        (handler.holder.value as Holder?)?.value = job
        val output = c_2.e(context, item)
        try {
            transcode(context, Uri.parse(item.uriString), output, state) { fraction ->
                val dialog = (handler.view as? MediaPreviewFragment)?.progressDialog ?: return@transcode
                // Dialog updates run on the main thread. Nothing shows unless the view is a
                // MediaPreviewFragment with a dialog.
                scope.launch(Dispatchers.Main, block = ProgressUpdateJob(dialog, Ref.IntRef().apply { element = 2131886174 }, fraction))
            }
            // A stopped copy leaves a partial file, so it is deleted and never handed on.
            if (state.stopRequested) {
                output.delete()
                return
            }
            withContext(Dispatchers.Main) { handler.onFileReady(output) }
        } catch (e: Exception) {
            // The partial output is removed before the error is reported on the main thread.
            output.delete()
            withContext(Dispatchers.Main) { handler.reportError(e) }
        }
    }

    /**
     * The transcoder step: hands the picked file on unchanged, copied to [output] with its
     * progress, so the TV gets the picked MP4 as it is.
     */
    private fun transcode(
        context: Context,
        source: Uri,
        output: File,
        state: VideoPlayerView.PlaybackState,
        onProgress: (Float) -> Unit,
    ) {
        // -1 when the size is unknown; percent then stays -1 and no progress is reported.
        val size = context.contentResolver.openAssetFileDescriptor(source, "r")?.use { it.length } ?: -1L
        val input = context.contentResolver.openInputStream(source) ?: throw Exception("Error: The video can't be read")
        input.use {
            output.outputStream().use { out ->
                val buffer = ByteArray(64 * 1024)
                var copied = 0L
                var lastReported = -1
                // The stop flag is checked before every 64 KB read.
                while (!state.stopRequested) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                    copied += read
                    // Example: 32 MB copied of 128 MB gives 25.
                    val percent = if (size > 0) (copied * 100 / size).toInt().coerceIn(0, 100) else -1
                    // Reported only when the whole percent rises, so at most 101 times.
                    if (percent > lastReported) {
                        lastReported = percent
                        onProgress(percent / 100f)
                    }
                }
            }
        }
    }
}
