package app.video.player

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import app.cast.media.VideoAsset
import app.cast2.CastManager
import app.cast2.ProgressUpdateJob
import app.holder.Holder
import app.playerview.VideoPlayerView
import com.bumptech.glide.c_2
import java.io.File
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Prepares a picked video for the TV: its tracks are copied into an MP4 file under the app's files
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
        val context = context ?: return
        val cached = c_2.n(context, item)
        if (cached.exists() && cached.length() > 0) {
            withContext(Dispatchers.Main) { handler.onFileReady(cached) }
            return
        }
        val job = VideoPlayerView()
        val state = job.playbackState!!
        (handler.holder.value as Holder?)?.value = job
        val output = c_2.e(context, item)
        try {
            remux(context, Uri.parse(item.uriString), output, state) { fraction ->
                val dialog = (handler.view as? MediaPreviewFragment)?.progressDialog ?: return@remux
                scope.launch(Dispatchers.Main, block = ProgressUpdateJob(dialog, Ref.IntRef().apply { element = 2131886174 }, fraction))
            }
            if (state.stopRequested) {
                output.delete()
                return
            }
            withContext(Dispatchers.Main) { handler.onFileReady(output) }
        } catch (e: Exception) {
            output.delete()
            withContext(Dispatchers.Main) { handler.reportError(e) }
        }
    }

    /** Copies every audio and video sample of [source] into an MP4 at [output]. */
    private fun remux(
        context: Context,
        source: Uri,
        output: File,
        state: VideoPlayerView.PlaybackState,
        onProgress: (Float) -> Unit,
    ) {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(context, source, null)
            muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val trackMap = HashMap<Int, Int>()
            var durationUs = 0L
            var maxInput = 1024 * 1024
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (!mime.startsWith("video/") && !mime.startsWith("audio/")) continue
                extractor.selectTrack(i)
                trackMap[i] = muxer.addTrack(format)
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = maxOf(durationUs, format.getLong(MediaFormat.KEY_DURATION))
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    maxInput = maxOf(maxInput, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                }
            }
            if (trackMap.isEmpty()) throw Exception("Error: No playable track")
            muxer.start()
            val buffer = ByteBuffer.allocate(maxInput)
            val info = MediaCodec.BufferInfo()
            var lastReported = -1
            while (!state.stopRequested) {
                val track = extractor.sampleTrackIndex
                if (track < 0) break
                info.offset = 0
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0) break
                info.presentationTimeUs = extractor.sampleTime
                info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                muxer.writeSampleData(trackMap.getValue(track), buffer, info)
                if (durationUs > 0) {
                    val percent = (info.presentationTimeUs * 100 / durationUs).toInt().coerceIn(0, 100)
                    if (percent != lastReported) {
                        lastReported = percent
                        onProgress(percent / 100f)
                    }
                }
                extractor.advance()
            }
            muxer.stop()
        } finally {
            muxer?.release()
            extractor.release()
        }
    }
}
