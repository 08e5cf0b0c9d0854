package app.slideshow2

import java.io.Serializable

/** A music track of a slideshow: display name, file name and file type. */
data class SlideshowMusicTrack(var displayName: String, var fileName: String, var fileType: String) :
    Serializable {
    constructor() : this("", "", "")

    /** The name shown for the track. */
    val name: String
        get() = displayName

    /** The file type, e.g. "mp3". */
    var extension: String
        get() = fileType
        set(value) {
            fileType = value
        }
}
