package video.slideshow

import android.media.MediaFormat

/** Encoder settings of the slideshow video. */
class SlideshowConfigurations {
    var mimeType: String = MediaFormat.MIMETYPE_VIDEO_AVC
    var frameRate: Int = 1
    var bitRate: Int = 4_000_000
    var iFrameIntervalSeconds: Int = 1
}
