/*
 * A tap acts on the row's current state and moves the row on: download to cancel, cancel to
 * download, play to pause, pause to play. The adapter's downloading list and playingPosition are
 * shared by all rows. ObjectRegistry holds running downloads keyed by file name.
 */
package app.actions

import app.slideshow.music.RecyclerAdapter
import app.slideshow.music.destFilePerRingtone
import app.slideshow2.DownloadItem
import app.slideshow2.DownloadState
import task.listeners.ObjectRegistry

/**
 * The action button of a music track row: downloads the track, calls a download off, or plays
 * and pauses the downloaded track.
 */
class ActionClickLambda(private val adapter: RecyclerAdapter, private val kind: Int) : (DownloadItem, DownloadState) -> Unit {
    override fun invoke(item: DownloadItem, state: DownloadState) {
        // A row without an Int tag, or with a position past the adapter's tracks, is ignored.
        val position = item.tag as? Int ?: return
        val track = adapter.tracks.getOrNull(position) ?: return
        when (state) {
            DownloadState.DOWNLOAD -> {
                item.applyAction(DownloadState.CANCEL_DOWNLOAD)
                // The check keeps a position from being listed twice.
                if (!adapter.downloading.contains(position)) adapter.downloading.add(position)
                adapter.downloadTrack(item, track)
            }
            DownloadState.CANCEL_DOWNLOAD -> {
                // Cancels and removes the download registered under the file name, if there is
                // one.
                ObjectRegistry.registry.remove(track.fileName)?.cancel()
                adapter.downloading.remove(position)
                item.applyAction(DownloadState.DOWNLOAD)
            }
            DownloadState.PLAY -> {
                // Without a listener nothing plays and the row keeps its state.
                val player = adapter.listener ?: return
                // The row that played before is redrawn, and tapping the same row skips this.
                adapter.playingPosition?.let { if (it != position) adapter.notifyItemChanged(it) }
                adapter.playingPosition = position
                player.play(track, item.context.destFilePerRingtone(track.fileName))
                item.applyAction(DownloadState.PAUSE)
            }
            DownloadState.PAUSE -> {
                adapter.listener?.onPlayPause()
                item.applyAction(DownloadState.PLAY)
            }
        }
    }
}
