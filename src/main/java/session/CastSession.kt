package session

/**
 * The activity that hosts the cast pages. It sends their actions on: remote keys to the TV, cast
 * links (photo, video, slideshow, document page) to the cast session. One interface with the
 * main screen's [cast.CastSession].
 */
typealias CastSession = cast.CastSession
