package tracks

/** Downloads a music track for a slideshow; [listener] is the page that waits for it. */
class TrackDownloader {
    var listener: Any? = null
}
