// Stand-in for the YouTube player library's internal host, holding its player view.
package youtube

class YouTubeHost(@JvmField val playerView: Any?)
