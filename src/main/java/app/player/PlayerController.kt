/*
 * Plays one downloaded track at a time for a preview screen. play loads the file into a new
 * PlayerHolder and prepares it in the background; once it is prepared, the player starts, active
 * is set and updateTask is posted on the main-thread handler. active and the handler's queue
 * change together: stopping clears active and removes every pending callback, and starting sets
 * active and posts updateTask. The mini player and the track list dialog are never stored; each
 * lookup searches the PreviewFragment's container by tag, so either may be absent. release undoes
 * all of this.
 */
package app.player

import android.os.Handler
import android.os.Looper
import app.remote2.DispatchRunnable
import app.timer.PlayerListener
import app.timer.TimeView
import H5.PreviewFragment
import app.slideshow.music.ProgressViewHolder
import app.slideshow.music.RecyclerAdapter
import app.slideshow2.DownloadState
import app.media.PlayerHolder
import app.storage.DownloadTasks
import app.databinding.CustomChoiceListDialogBinding as ChoiceListBinding
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.R
import android.view.ViewGroup
import ui.dialog.choice.CustomChoiceListDialogView
import app.cast.media.SearchResultsAction
import app.slideshow2.SlideshowMusicTrack
import java.io.File

class PlayerController(val previewFragment: PlaybackHost?) : PlayerListener {

    var mediaPlayer: PlayerHolder? = null

    /**
     * The adapter reports to this controller, and owner points back here so LayoutChangeListener
     * kind 0 can reach findPlayerView.
     */
    val callbacks: DialogCallbacks = DialogCallbacks().apply {

        adapter = RecyclerAdapter(
            listener = this@PlayerController
        )
        owner = this@PlayerController
    }

    /**
     * SeekCompleteListener checks and clears this flag. While it is true, the next seek completion
     * only resets it and leaves the mini player's time and seek bar as they are.
     */
    var seekSuppressed: Boolean? = false

    val handler = Handler(Looper.getMainLooper())
    val updateTask = DispatchRunnable(this, 10)
    /**
     * Backs isPlaying; it is true while the periodic update is meant to run. It starts as true
     * even before any track is loaded.
     */
    var active = true

    /** The screen holding the player. */
    val host: PlaybackHost?
        get() = previewFragment

    /** The page that waits for a track's download. */
    val listener: PlaybackHost?
        get() = previewFragment

    /** The track list's callbacks and adapter. */
    val controller: DialogCallbacks
        get() = callbacks

    /** Whether a track is playing (the periodic update runs). */
    var isPlaying: Boolean
        get() = active
        set(value) {
            active = value
        }

    /** The track list's callbacks, whose adapter follows the playback in the list. */
    val animations: DialogCallbacks
        get() = callbacks

    /** Playback was paused: the mini player shows the play button. */
    fun onPaused() = syncControls()

    /** Plays the loaded track again. */
    fun play() = resume()

    /** The mini player, when it is shown. */
    fun controlsView(): TimeView? = findPlayerView()

    /** The track list dialog, when it is shown. */
    fun currentDialog(): CustomChoiceListDialogView? = findDialog()

    /** The overlay shown over the slideshow settings: the track list dialog. */
    fun currentOverlay(): CustomChoiceListDialogView? = findDialog()

    fun currentMiniPlayer(): TimeView? = findPlayerView()

    fun getControls(): TimeView? = findPlayerView()

    /** Plays [file], the downloaded [track], showing it in the mini player once it is ready. */
    fun play(track: SlideshowMusicTrack, file: File) {
        // Updates for any previous track are stopped, and the old player is reset and released,
        // before a new player replaces it.
        active = false
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.let {
            it.reset()
            it.release()
        }
        val player = PlayerHolder()
        mediaPlayer = player
        player.setDataSource(file.path)
        // The listener holds this exact player, so a seek completion reads the position of the
        // player it was attached to.
        player.setOnSeekCompleteListener(SeekCompleteListener(this, player))
        // Starting waits for preparation. Only then do the updates begin and the
        // SearchResultsAction receive the duration in seconds.
        player.setOnPreparedListener(PlaybackPreparedListener { seconds ->
            player.start()
            active = true
            handler.post(updateTask)
            SearchResultsAction(6, this, track).invoke(seconds)
        })
        // Returns at once; the prepared listener above runs later.
        player.prepareAsync()
    }

    /** Brings the mini player's button in line with the playback. */
    fun syncControls() {
        // Returns without change when no mini player is shown. The icon follows active, through
        // isPlaying, not the MediaPlayer's own state.
        val view = findPlayerView() ?: return
        view.binding.endIcon.setImageResource(
            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
        )
    }

    override fun onPlayPause() {
        // With no loaded track, the tap is ignored.
        val player = mediaPlayer ?: return
        // The branch is chosen by the player's real state. Both branches update active before
        // syncControls reads it.
        if (player.isPlaying) {
            player.pause()
            active = false
            handler.removeCallbacksAndMessages(null)
        } else {
            resume()
        }
        syncControls()
    }

    /**
     * Shows the placeholder album icon in the mini player's thumbnail, only if the mini player is
     * shown.
     */
    fun loadThumbnail() {
        val instance = findPlayerView()
        if (instance != null) {
            Glide.with(instance).load(R.drawable.ic_single_phone_album_outlined).into(instance.binding.thumbnail)
            instance.binding.thumbnail.setTag(Integer.valueOf(2))
        }
    }

    /**
     * Runs its steps in order. It cancels running download tasks, but only when there is a host
     * screen. Then it stops updates and playback, resets still-pending track rows to the download
     * state, and clears the selection. Finally it dismisses the dialog, removes the mini player
     * from its parent, and releases the player, dropping the reference so the next play starts
     * fresh.
     */
    fun release() {
        val playerFragment = previewFragment
        if (playerFragment != null) {
            val tasks = DownloadTasks.running
            // cancel every running storage task
            tasks.values.forEach {
                it.h(intArrayOf(256, 32), true)
            }
            // The shared running map is emptied once every task has been told to stop.
            tasks.clear()
        }
        active = false
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.stop()

        val dialog = findDialog()
        val binding = dialog?.binding as ChoiceListBinding?
        val recycler = binding?.recyclerView
        val pending = callbacks.adapter.pendingPositions
        if (recycler != null) {
            // Only Int entries count as adapter positions. Rows with no laid-out holder, or whose
            // holder is not a ProgressViewHolder, are skipped.
            pending.forEach { pair ->
                val pos = (pair as? Int) ?: return@forEach
                val holder = recycler.findViewHolderForAdapterPosition(pos)
                if (holder !is ProgressViewHolder) return@forEach
                val downloadView = holder.downloadItem
                downloadView.setState(DownloadState.DOWNLOAD)
            }
        }
        // Pending positions are cleared even when no dialog is shown.
        pending.clear()
        callbacks.adapter.selectedItem = null
        callbacks.adapter.selectedItemView = null
        findDialog()?.dismiss(false)

        val timeView = findPlayerView()
        if (timeView != null) {
            (timeView.parent as? ViewGroup)?.removeView(timeView)
        }
        mediaPlayer?.let { mp ->
            active = false
            handler.removeCallbacksAndMessages(null)
            if (mp.isPlaying) mediaPlayer?.pause()
            // Reset comes before release, and the reference is dropped so play and onPlayPause see
            // no player.
            mp.reset()
            mp.release()
            mediaPlayer = null
        }
    }

    /**
     * Restarts any loaded player, but starts updates only when they are not already running.
     * Removing callbacks before posting keeps at most one updateTask queued.
     */
    fun resume() {
        mediaPlayer?.start()
        if (!active) {
            active = false
            handler.removeCallbacksAndMessages(null)
            active = true
            handler.post(updateTask)
        }
    }

    fun findPlayerView(): TimeView? {
        var result: TimeView? = null
        // A null host yields null, but a non-null host that is not a PreviewFragment makes this
        // cast throw.
        val rootView = (previewFragment as PreviewFragment?)?.binding?.container
        if (rootView != null) {
            // A view that carries the tag but is not a TimeView is treated as absent.
            result = rootView.findViewWithTag(99123)
            if (result !is TimeView) {
                result = null
            }
        }
        return result
    }

    fun findDialog(): CustomChoiceListDialogView? {
        var result: CustomChoiceListDialogView? = null
        val rootView = (previewFragment as PreviewFragment?)?.binding?.container
        if (rootView != null) {
            // Same search as findPlayerView, keyed by a string tag.
            result = rootView.findViewWithTag("BottomCustomChoiceListDialogView")
            if (result !is CustomChoiceListDialogView) {
                result = null
            }
        }
        return result
    }
}
