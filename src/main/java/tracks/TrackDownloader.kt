package tracks

/** Downloads a music track for a slideshow: the slideshow settings' player, whose [app.player.PlayerController.listener] waits for it. */
typealias TrackDownloader = app.player.PlayerController
