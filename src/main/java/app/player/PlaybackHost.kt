package app.player

/** A screen that holds the music player, its mini player and its track list. */
interface PlaybackHost
