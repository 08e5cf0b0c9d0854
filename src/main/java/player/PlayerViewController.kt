package player

/** Tracks what the keyboard dialog sent to the TV; the dialog hands it back when it closes. */
interface PlayerViewController
