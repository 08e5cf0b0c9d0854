/*
 * Makes a slideshow video and casts it. downloadCoroutine resolves the music file and runs
 * encodeSlideshow, which feeds each picture (decoded by loadPicture and converted by writeYuv) to
 * a MediaCodec encoder and muxes the output, with the music's audio, into an MP4. On success
 * castSlideshow puts the file into StaticStore and sends the TV a link on port 9222. The
 * fragment's slideshowState carries a cancelled flag, which the encode loop checks before each
 * pass. A cancel or an exception deletes the output file.
 */
package app.slideshow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.view.View
import app.action.CastSlideshowLink
import app.cast.media.PickedMedia
import app.cast.media.VideoAsset
import app.command.CommandType
import app.image.ImageTransformation
import app.slideshow.music.destFilePerRingtone
import com.bravovik.remoteforsamsung.R
import java.io.File
import java.nio.ByteBuffer
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import store.StaticStore
import video.slideshow.EncodeState
import video.slideshow.SlideshowConfigurations

/**
 * Makes the slideshow video into [file]: each picture is shown for the chosen seconds, at the
 * chosen size, with the chosen music under it; then the TV is sent the link to it.
 */
suspend fun downloadCoroutine(spec: SlideshowSpec, context: Context, fragment: SlideshowCastFragment, file: File) {
    // Only the configurations are taken from this state; the fragment's own slideshowState is what
    // the encoder checks for cancellation.
    val state = EncodeState().apply { configurations = fragment.slideshowState.configurations }
    // Cleared so that a cancel left over from an earlier run does not stop this one at once.
    fragment.slideshowState.cancelled = false
    try {
        // Null when no track was chosen or its file is not downloaded yet; the video is then made
        // without audio.
        val music = spec.track?.let { context.destFilePerRingtone(it.fileName) }?.takeIf { it.exists() }
        encodeSlideshow(context, spec, music, file, fragment.slideshowState, state.configurations ?: SlideshowConfigurations()) { progress ->
            fragment.downloadProgress = progress
        }
        // encodeSlideshow returns normally when cancelled, leaving a partial file behind, so the
        // file is removed here.
        if (fragment.slideshowState.cancelled) {
            file.delete()
            return
        }
        // Kept so that SlideshowTouchListener can send the same file again without encoding it
        // once more.
        fragment.tempFile = file
        // The cast and stopping the preview touch the fragment's listener and views, so they run
        // on the main thread.
        withContext(Dispatchers.Main) {
            castSlideshow(fragment, file)
            SlideshowCastFragment.stopPreview(fragment)
        }
    } catch (e: Exception) {
        // Any failure, including an unreadable picture from loadPicture, drops the partial output
        // before the error is shown.
        file.delete()
        fragment.showError(e)
    }
}

/** Shows why the slideshow could not be made. */
suspend fun SlideshowCastFragment.showErrorCoroutine(e: Throwable) {
    binding?.apply {
        downloadProgressBar.visibility = View.GONE
        downloadTv.text = e.localizedMessage ?: getString(R.string.errorDoingSomething)
    }
}

/** Serves the slideshow video and sends the TV the link to it. */
fun castSlideshow(fragment: SlideshowCastFragment, file: File) {
    // Without a remembered device address nothing is sent, and the call returns without reporting
    // anything.
    val deviceIp = com.bumptech.glide.f.z().getString("cast_last_connected_device", null) ?: return
    val uri = Uri.fromFile(file)
    // The store holds one current item: the video's URI is set and any earlier image is cleared.
    StaticStore.currentUri = uri
    StaticStore.currentType = "video/mp4"
    StaticStore.currentImage = null
    val asset = VideoAsset(uri.toString(), "Slideshow.mp4", "video/mp4", Date(), 0L)
    // The modification time makes each new encoding a distinct link; for example, slideshow.mp4
    // modified at 1234 gives /slideshow/slideshow_1234.mp4.
    val url = "http://$deviceIp:9222/slideshow/${file.nameWithoutExtension}_${file.lastModified()}.mp4"
    fragment.listener?.sendAction(CastSlideshowLink(asset, url), CommandType.CAST_SLIDESHOW, null)
}

/** Encodes the pictures as H.264 frames and muxes them, with the music's audio, into an MP4. */
private fun encodeSlideshow(
    context: Context,
    spec: SlideshowSpec,
    music: File?,
    output: File,
    state: EncodeState,
    config: SlideshowConfigurations,
    onProgress: (Float) -> Unit,
) {
    val width = spec.resolution.width
    val height = spec.resolution.height
    val format = MediaFormat.createVideoFormat(config.mimeType, width, height).apply {
        setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
        setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate)
        setInteger(MediaFormat.KEY_FRAME_RATE, config.frameRate)
        setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, config.iFrameIntervalSeconds)
    }
    val encoder = MediaCodec.createEncoderByType(config.mimeType)
    val muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    // The media list is untyped, so entries that are not PickedMedia are dropped, and slides are
    // indexed in this filtered list.
    val pictures = spec.media.filterIsInstance<PickedMedia>()
    // For example, 3 s per slide at 30 fps gives 90 frames per slide, 4 pictures give 360 frames,
    // and each frame lasts 33333 µs.
    val framesPerSlide = spec.secondsPerSlide * config.frameRate
    val totalFrames = pictures.size * framesPerSlide
    val frameUs = 1_000_000L / config.frameRate
    var videoTrack = -1
    var audioSource: MediaExtractor? = null
    var audioTrack = -1
    // Stays false until the muxer starts; output that arrives before then is not written.
    var muxing = false
    val info = MediaCodec.BufferInfo()
    try {
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        encoder.start()
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        var frameIndex = 0
        var inputDone = false
        var outputDone = false
        while (!outputDone && !state.cancelled) {
            if (!inputDone) {
                // The 10 ms wait lets the loop go on draining output when no input buffer is free.
                val inputIndex = encoder.dequeueInputBuffer(10_000)
                if (inputIndex >= 0) {
                    if (frameIndex >= totalFrames) {
                        // After the last frame, an empty end-of-stream buffer tells the encoder to
                        // flush.
                        encoder.queueInputBuffer(inputIndex, 0, 0, frameIndex * frameUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputDone = true
                    } else {
                        // A picture is decoded only on the first frame of its slide; for example,
                        // frame 90 at 90 frames per slide loads picture 1. The shared frame bitmap
                        // is then reused for the slide's other frames.
                        if (frameIndex % framesPerSlide == 0) {
                            val picture = loadPicture(context, Uri.parse(pictures[frameIndex / framesPerSlide].uriString), width, height)
                            ImageTransformation.fitCentered(picture, canvas, width, height)
                            picture.recycle()
                        }
                        val size = writeYuv(encoder, inputIndex, frame)
                        encoder.queueInputBuffer(inputIndex, 0, size, frameIndex * frameUs, 0)
                        frameIndex++
                        onProgress(frameIndex.toFloat() / totalFrames)
                    }
                }
            }
            val outputIndex = encoder.dequeueOutputBuffer(info, 10_000)
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The output format arrives before the first encoded sample. All tracks, audio
                // included, must be added before muxer.start, so the audio track is set up here
                // too.
                videoTrack = muxer.addTrack(encoder.outputFormat)
                if (music != null) {
                    audioSource = MediaExtractor().also { it.setDataSource(music.path) }
                    audioTrack = addAudioTrack(audioSource, muxer)
                }
                muxer.start()
                muxing = true
            } else if (outputIndex >= 0) {
                val data = encoder.getOutputBuffer(outputIndex)!!
                // Codec-config buffers are already carried by the track format, so they are not
                // written as samples.
                if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) info.size = 0
                if (info.size > 0 && muxing) muxer.writeSampleData(videoTrack, data, info)
                encoder.releaseOutputBuffer(outputIndex, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) outputDone = true
            }
        }
        frame.recycle()
        // Audio is copied after all the video, capped at the video's length; for example, 360 ×
        // 33333 = 11999880 µs.
        if (muxing && audioTrack >= 0) copyAudio(audioSource!!, muxer, audioTrack, totalFrames * frameUs)
        if (muxing) muxer.stop()
    } finally {
        // Releasing in finally frees the codec, muxer and extractor even when encoding throws.
        encoder.release()
        muxer.release()
        audioSource?.release()
    }
}

/** Decodes a picture at about the slideshow's size. */
private fun loadPicture(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
    // This first pass reads only the picture's size.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    // The sample size doubles while the halved picture still covers the target. For example,
    // 4000×3000 into 1280×720 gives sample 2 (2000×1500), since halving again gives 1000, which is
    // less than 1280.
    while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
    val options = BitmapFactory.Options().apply { inSampleSize = sample }
    // A missing stream or a failed decode throws here.
    return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        ?: throw Exception("Error: Cannot read $uri")
}

/** Writes [frame] into the encoder's input image as YUV 4:2:0; gives the bytes written. */
private fun writeYuv(encoder: MediaCodec, index: Int, frame: Bitmap): Int {
    // getInputImage works because the format asked for COLOR_FormatYUV420Flexible.
    val image = encoder.getInputImage(index)!!
    val width = frame.width
    val height = frame.height
    val argb = IntArray(width * height)
    frame.getPixels(argb, 0, width, 0, 0, width, height)
    val planes = image.planes
    for (y in 0 until height) {
        for (x in 0 until width) {
            val c = argb[y * width + x]
            val r = (c shr 16) and 0xff
            val g = (c shr 8) and 0xff
            val b = c and 0xff
            // These are BT.601 limited-range coefficients; for example, white (255, 255, 255)
            // gives luma 235 and both chroma values 128.
            val luma = ((66 * r + 129 * g + 25 * b + 128) shr 8) + 16
            // Row and pixel strides are used, so the same code fits both planar and interleaved
            // chroma layouts.
            planes[0].buffer.put(y * planes[0].rowStride + x * planes[0].pixelStride, luma.toByte())
            // One chroma sample is taken per 2×2 block, from its top-left pixel.
            if (y % 2 == 0 && x % 2 == 0) {
                val u = ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                val v = ((112 * r - 94 * g - 18 * b + 128) shr 8) + 128
                val cx = x / 2
                val cy = y / 2
                planes[1].buffer.put(cy * planes[1].rowStride + cx * planes[1].pixelStride, u.toByte())
                planes[2].buffer.put(cy * planes[2].rowStride + cx * planes[2].pixelStride, v.toByte())
            }
        }
    }
    // This is the nominal 4:2:0 size; for example, 1280×720 gives 1382400 bytes.
    return width * height * 3 / 2
}

/** Adds the music's first audio track to the muxer; -1 when it has none the MP4 can hold. */
private fun addAudioTrack(extractor: MediaExtractor, muxer: MediaMuxer): Int {
    for (i in 0 until extractor.trackCount) {
        val format = extractor.getTrackFormat(i)
        // Only the first audio track is tried; if the muxer rejects it, -1 is returned without
        // trying later tracks.
        if (format.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") != true) continue
        return try {
            val track = muxer.addTrack(format)
            // Selecting the track makes readSampleData return only its samples.
            extractor.selectTrack(i)
            track
        } catch (e: Exception) {
            -1
        }
    }
    return -1
}

/** Copies audio samples until the video's end. */
private fun copyAudio(extractor: MediaExtractor, muxer: MediaMuxer, track: Int, durationUs: Long) {
    val buffer = ByteBuffer.allocate(1024 * 1024)
    val info = MediaCodec.BufferInfo()
    while (true) {
        info.offset = 0
        info.size = extractor.readSampleData(buffer, 0)
        // The copy stops at the end of the data (a negative size) or at the first sample past the
        // video's end.
        if (info.size < 0 || extractor.sampleTime > durationUs) break
        info.presentationTimeUs = extractor.sampleTime
        // The extractor's sync flag becomes the muxer's key-frame flag.
        info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
        muxer.writeSampleData(track, buffer, info)
        extractor.advance()
    }
}
