package app.slideshow2

/** What the action button of a music track row offers; [value] is kept in the button's tag. */
enum class DownloadState(val value: Int) {
    DOWNLOAD(0),
    PAUSE(1),
    PLAY(2),
    CANCEL_DOWNLOAD(3);

    companion object {
        /**
         * Null for a tag value that no entry has.
         */
        fun fromValue(value: Int): DownloadState? = entries.firstOrNull { it.value == value }
    }
}
