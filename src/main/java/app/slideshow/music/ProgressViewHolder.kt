package app.slideshow.music

import androidx.recyclerview.widget.RecyclerView
import app.slideshow2.DownloadItem

/** A row of the music track list. */
class ProgressViewHolder(val downloadItem: DownloadItem) : RecyclerView.ViewHolder(downloadItem) {
    /** The row's view. */
    val downloadView: DownloadItem
        get() = downloadItem
}
