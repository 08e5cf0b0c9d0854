package app.slideshow2

import java.io.Serializable

/** A music track of a slideshow: display name, file name and file type. */
data class SlideshowMusicTrack(var displayName: String, var fileName: String, var fileType: String) :
    Serializable
