package com.bravovik.remoteforsamsung

import android.media.Image
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer

/**
 * The phone's video encoder (the device's codec, which Robolectric does not have): Robolectric's
 * MediaCodec shadow with an H.264 encoder as big as a Full HD frame that hands each frame on as its
 * sample, and the encoder's input images (which the shadow lacks) over its input buffers as
 * YUV 4:2:0 planes. Registered in robolectric.properties, for the tests and the start command;
 * Robolectric's MediaMuxer shadow writes the samples to the file.
 */
@Implements(MediaCodec::class)
class ShadowVideoEncoder : ShadowMediaCodec() {
    @Implementation
    override fun __constructor__(name: String, nameIsType: Boolean, encoder: Boolean) {
        // One Full HD YUV 4:2:0 frame: 1920 × 1080 × 1.5 = 3,110,400 bytes, used as both the input
        // and the output buffer size; a larger frame does not fit.
        val frame = 1920 * 1080 * 3 / 2
        // Copies input to output unchanged, so each sample the muxer writes is the raw frame,
        // which the slideshow test reads back from the file.
        addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, CodecConfig(frame, frame) { input, output -> output.put(input) })
        // The encoder is registered before super runs, so the shadow can find it while
        // constructing.
        super.__constructor__(name, nameIsType, encoder)
    }

    @Implementation
    protected fun getImage(input: Boolean, index: Int): Image {
        // Width and height come from the format the app configured, not from the buffer's size.
        val format = getInputFormat()
        val width = format.getInteger(MediaFormat.KEY_WIDTH)
        val height = format.getInteger(MediaFormat.KEY_HEIGHT)
        val buffer = getBuffer(input, index)
        return Frame(buffer, width, height)
    }

    /** A YUV 4:2:0 frame laid out plane after plane (I420) in [buffer]. */
    private class Frame(private val yuv: ByteBuffer, private val width: Int, private val height: Int) : Image() {
        override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun close() {}
        override fun getPlanes(): Array<Plane> {
            val luma = width * height
            // Y, then U, then V, assuming even width and height. At 1280×720: Y is 921,600 bytes
            // at 0, U is 230,400 at 921,600, V is 230,400 at 1,152,000, for 1,382,400 in all.
            return arrayOf(plane(0, luma, width), plane(luma, luma / 4, width / 2), plane(luma * 5 / 4, luma / 4, width / 2))
        }

        private fun plane(offset: Int, size: Int, rowStride: Int) = object : Plane() {
            // duplicate leaves the codec buffer's position and limit untouched; clear widens it
            // before the plane's window is set; slice makes the plane start at 0.
            val bytes: ByteBuffer = yuv.duplicate().apply { clear(); position(offset); limit(offset + size) }.slice()
            override fun getRowStride() = rowStride
            override fun getPixelStride() = 1
            override fun getBuffer() = bytes
        }
    }
}

/**
 * The phone's media extractor (the device's, which Robolectric does not have): Robolectric's
 * MediaExtractor shadow, which reads a music file it is given as one MP3 stream of its bytes.
 * Registered in robolectric.properties, for the tests and the start command.
 */
@Implements(MediaExtractor::class)
class ShadowMusicExtractor : ShadowMediaExtractor() {
    @Implementation
    override fun setDataSource(path: String) {
        val music = File(path)
        // Only an existing file gets a track: 44.1 kHz stereo MPEG whose single sample is the
        // whole file. For any other path no track is added.
        if (music.isFile) addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 2), music.readBytes())
        super.setDataSource(path)
    }
}
