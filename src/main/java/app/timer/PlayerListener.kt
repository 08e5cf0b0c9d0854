package app.timer

/** Is told when the mini player's play button is pressed. */
interface PlayerListener {
    /**
     * One call for both actions; the view does not say which one.
     */
    fun onPlayPause()
}
