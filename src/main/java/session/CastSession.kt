package session

/**
 * The activity that hosts the cast pages. It sends their actions on: remote keys to the TV, cast
 * links (photo, video, slideshow, document page) to the cast session.
 */
interface CastSession {
    fun sendAction(action: Any, type: Any?, callback: ((Exception?) -> Unit)?)
}
