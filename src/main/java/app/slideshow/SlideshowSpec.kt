package app.slideshow

import N5.Resolution
import app.slideshow2.SlideshowMusicTrack
import java.io.Serializable

/** What the slideshow is made of: the pictures, seconds per picture, video size and music. */
data class SlideshowSpec(
    val media: ArrayList<*>,
    val secondsPerSlide: Int,
    val resolution: Resolution,
    val track: SlideshowMusicTrack?,
) : Serializable
