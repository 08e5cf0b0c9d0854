/*
 * Lists the slideshow music tracks in a RecyclerView, one DownloadItem row per track, and keeps
 * three kinds of row state: the playing row, the selected row and the rows whose file is still
 * downloading. onBindViewHolder turns that state, plus whether the track's file is already on
 * disk, into the action a row shows. selectItem, pausePlaying and resumePlaying change rows that
 * are on screen directly instead of rebinding them. downloadTrack fetches a track from Firebase
 * Storage into the same local file that binding checks for. Several properties and one-line
 * functions are second names for the same fields and methods.
 */
package app.slideshow.music

import app.actions.ActionClickLambda
import app.clicks.ClickDispatcher
import app.databinding.ItemTrackBinding
import app.initializer.AppInitializer
import app.player.ProgressLambda as DownloadItemCallback
import app.player.PlayerController
import app.player.ProgressLambda
import H5.PreviewFragment
import app.remote.CastLambda
import app.slideshow2.SlideshowMusicTrack as AssetInfo
import app.slideshow2.DownloadItem
import app.slideshow2.DownloadState
import app.touch.TouchListener
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.remoteforsamsung.R
import task.listeners.CallWrapper
import task.listeners.ForwardingSuccessListener
import task.listeners.ObjectRegistry
import task.listeners.RequestFailureListener

/**
 * With a null listener, downloadTrack starts nothing and selection never updates the preview.
 */
class RecyclerAdapter(val listener: PlayerController?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indexed by adapter position; getItemCount and every position lookup below read this list.
     */
    var tracks = arrayListOf<AssetInfo>()
    /**
     * Adapter position of the playing track, or null when none plays; binding shows PAUSE on this
     * row if its file exists.
     */
    var playingPosition: Int? = null
    /**
     * Adapter position whose progress bar is visible; null hides progress on every row.
     */
    var selectedPosition: Int? = null

    /**
     * Starts true and is set true again on every selectItem call.
     */
    var dirty = true
    /**
     * Holds adapter positions, not file names; binding shows CANCEL_DOWNLOAD for these rows while
     * their file is not yet on disk.
     */
    val downloading = ArrayList<Int>()

    /**
     * One instance is set on every row's layout, and the row's position is stored in the layout
     * tag at bind time.
     */
    val clickListener = ClickDispatcher(this, 4)

    /** The tracks listed, as the track loading names them. */
    var items: ArrayList<AssetInfo>
        get() = tracks
        set(value) {
            tracks = value
        }

    /** Rows whose track is downloading. */
    val pendingPositions: ArrayList<Int>
        get() = downloading

    /** The selected row. */
    var selectedItem: Int?
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    /** The row whose track is playing. */
    var selectedItemView: Int?
        get() = playingPosition
        set(value) {
            playingPosition = value
        }

    /** Off while a tap on a row is handled, so a second tap waits. */
    var clicksEnabled = true

    /** The player whose track list this is. */
    val screen: PlayerController?
        get() = listener

    /** Rows whose track is downloading. */
    val activeDownloads: ArrayList<Int>
        get() = downloading

    fun startDownload(downloadItem: DownloadItem, trackInfo: AssetInfo) = downloadTrack(downloadItem, trackInfo)

    /** Selects the row at [position]: its progress shows and the preview takes its track. */
    fun showProgress(position: Int, recyclerView: RecyclerView) = selectItem(position, recyclerView)

    fun pause(recyclerView: RecyclerView) = pausePlaying(recyclerView)

    fun resume(recyclerView: RecyclerView) = resumePlaying(recyclerView)

    /** Downloads a track from Firebase Storage into the app's files dir. */
    fun downloadTrack(downloadItem: DownloadItem, trackInfo: AssetInfo) {

        // The bar is reset before the listener check, so it shows zero even when no download
        // starts.
        downloadItem.binding.progressBar.progress = 0f
        listener?.let { mListener ->

            val onDownloaded = DownloadItemCallback(downloadItem, 1)

            val destFile = downloadItem.context.destFilePerRingtone(trackInfo.fileName)
            // Parent directories are created first so the download has a directory to write into.
            destFile.parentFile?.mkdirs()

            val onProgress = DownloadItemCallback(downloadItem, 0)
            // One completion object is handed to both the success and the failure listener, so
            // both outcomes reach the same handler.
            val onComplete = CastLambda(mListener, trackInfo, onDownloaded, 2)

            // The remote path uses the same file name as the local file, e.g. beat.mp3 is read
            // from slideshow/music/beat.mp3.
            val path = "slideshow/music/" + trackInfo.fileName
            // getFile starts the download at once; the listeners are attached right after on the
            // returned task.
            val task = AppInitializer.storage().reference.child(path).getFile(Uri.fromFile(destFile))
            task.addOnProgressListener(CallWrapper(onProgress))
            task.addOnSuccessListener(
                ForwardingSuccessListener(CastLambda(trackInfo.fileName, onComplete, destFile, 4), 1)
            )
            task.addOnFailureListener(RequestFailureListener(trackInfo.fileName, onComplete))
            // running downloads are kept by file name
            ObjectRegistry.registry[trackInfo.fileName] = task
        }

    }


    /**
     * Acts only when a row is playing and its holder is bound on screen, and only switches PAUSE
     * to PLAY; playingPosition itself is not changed.
     */
    fun resumePlaying(recyclerView: RecyclerView) {
        playingPosition?.let {
            val holder = recyclerView.findViewHolderForAdapterPosition(it)
            // This return leaves the whole function, not just the let block.
            if (holder !is ProgressViewHolder) return
            val item = holder.downloadItem
            if (item.currAction == DownloadState.PAUSE) {
                item.applyAction(DownloadState.PLAY)
            }
        }
    }


    /**
     * Mirror of resumePlaying: switches only PLAY to PAUSE, on a bound playing row.
     */
    fun pausePlaying(recyclerView: RecyclerView) {
        playingPosition?.let {
            val holder = recyclerView.findViewHolderForAdapterPosition(it)
            if (holder !is ProgressViewHolder) return
            val item = holder.downloadItem
            if (item.currAction == DownloadState.PLAY) {
                item.applyAction(DownloadState.PAUSE)
            }
        }
    }


    /**
     * position must be a valid index, since tracks[position] is read before anything else.
     */
    fun selectItem(position: Int, recyclerView: RecyclerView) {
        val track = tracks[position]

        // Tapping the already selected row skips the progress toggle and the preview update, but
        // still stores the position and marks dirty.
        val actionApplied = selectedPosition != position

        if (actionApplied) {
            selectedPosition?.let {
                val holder = recyclerView.findViewHolderForAdapterPosition(it)
                // If the old row is off screen it is skipped here; its next bind hides its
                // progress because selectedPosition no longer matches.
                if (holder !is ProgressViewHolder) return@let
                holder.downloadItem.setProgressVisible(false)
            }

            recyclerView.findViewHolderForAdapterPosition(position)?.let { _holder ->
                (_holder as? ProgressViewHolder)?.let { holder ->
                    holder.downloadItem.setProgressVisible(true)
                }
            }
        }

        if (actionApplied) {
            listener?.let { mListener ->
                val destFile = recyclerView.context.destFilePerRingtone(track.fileName)
                // The preview only takes tracks whose file is already on disk; selecting a track
                // that is not downloaded leaves the preview as it was.
                if (destFile.exists()) {
                    mListener.host?.let {
                        (it as PreviewFragment).let {  mFragment ->

                            mFragment.binding?.trackNameText?.text = track.displayName
                            mFragment.assetInfo = track
                        }

                    }
                }
            }
        }

        // Assigned only after the comparison above, so the old value was still there to hide the
        // previous row.
        selectedPosition = position

        dirty = true


    }

    // ---------- overridden members ---------

    override fun getItemCount() = tracks.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder creates only ProgressViewHolder instances, which this cast relies on.
        val mHolder = holder as ProgressViewHolder
        val ringtone = tracks[position]
        val downloadItem = mHolder.downloadItem

        // Tags are rewritten on every bind because a recycled row can come back at a different
        // position.
        downloadItem.tag = position
        downloadItem.binding.itemLayout.tag = position
        downloadItem.binding.itemLayout.setOnClickListener(clickListener)
        downloadItem.binding.titleText.text = ringtone.displayName
        downloadItem.onActionClick = ActionClickLambda(this, 1)

        // Example: with playingPosition 2 and files on disk for rows 1 and 2, row 2 shows PAUSE
        // and row 1 PLAY; row 3 without a file shows CANCEL_DOWNLOAD if 3 is in downloading, else
        // DOWNLOAD.
        downloadItem.context.destFilePerRingtone(tracks[position].fileName)
            .takeIf { it.exists() }
            ?.let {
                playingPosition?.let {
                    if (position == it)
                        downloadItem.applyAction(DownloadState.PAUSE)
                    else
                        downloadItem.applyAction(DownloadState.PLAY)
                } ?: downloadItem.applyAction(DownloadState.PLAY)

            }
            ?: downloading.contains(position).let {
                if (it)
                    downloadItem.applyAction(DownloadState.CANCEL_DOWNLOAD)
                else
                    downloadItem.applyAction(DownloadState.DOWNLOAD)
            }


        // Visibility is set on every bind, so a recycled row never keeps the progress state of the
        // row it showed before.
        selectedPosition?.let {
            downloadItem.setProgressVisible(position == it)
        } ?: downloadItem.setProgressVisible(false)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The DownloadItem is the row view itself; item_track is inflated into it and the binding
        // is kept for later access.
        val downloadItem = DownloadItem(parent.context)
        downloadItem.binding = ItemTrackBinding.bind(
            View.inflate(downloadItem.context, R.layout.item_track, downloadItem)
        )

        // The stop listener is stored on the item, and that same instance is also set on the whole
        // layout below.
        downloadItem.onStopDownloadClick = TouchListener(DownloadItemCallback(downloadItem, 2))

        downloadItem.binding.let {
            it.imgToToggleDownloadStart.setOnTouchListener(
                TouchListener(DownloadItemCallback(downloadItem, 3))
            )
            it.layout.setOnTouchListener(downloadItem.onStopDownloadClick)
        }
        // Full width and content height, so each row spans the list.
        downloadItem.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        return ProgressViewHolder(downloadItem)
    }


}
