/*
 * Shows picked photos and videos as a list of thumbnails and marks the selected one with a border.
 * submitItems puts newly submitted media ahead of the current list, drops repeated file names and
 * redraws everything. Each bound item gets its position as the root view's tag and shares the one
 * clickListener. selectedPosition is set from outside and read on every bind to choose which
 * border shows. previousPosition is stored alongside it.
 */
package app.video.player

import kotlin.collections.toList
import databinding.ItemMediaBinding as HelpSelectionBinding
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cast.media.PhotoAsset
import app.cast.media.PickedMedia
import app.cast.media.VideoAsset
import app.quanovel.NavigationClickListener
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.R
import java.util.concurrent.TimeUnit

class MediaAdapter(
    val callbacks: PreviewCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<PickedMedia>()
    var selectedPosition: Int? = null
    var previousPosition: Int? = null
    val clickListener = NavigationClickListener(this, 2)

    fun submitItems(items: ArrayList<PickedMedia>) {
        // New items come first, so on a repeated name the new entry wins. Example: current
        // [a.jpg], submitted [a.jpg', b.mp4] gives merged [a.jpg', b.mp4, a.jpg] and then [a.jpg',
        // b.mp4].
        val mergedItems = items + this.items

        // Drop duplicates by file name, keeping the first occurrence
        val uniqueSet = HashSet<String>()
        val distinctList = ArrayList<PickedMedia>()

        for (item in mergedItems) {
            if (uniqueSet.add(item.fullNameWithExtension)) {
                distinctList.add(item)
            }
        }

        @Suppress("UNCHECKED_CAST")
        this.items = ArrayList(distinctList.toList())
        // Positions can shift anywhere in the list, so the whole list is rebound instead of a
        // ranged change.
        notifyDataSetChanged()
    }

    /** Adds the files picked later to the list. */
    fun addFiles(files: List<PickedMedia>) = submitItems(ArrayList(files))

    /**
     * A null selection hides the border on every item.
     */
    private fun updateSelectedBorder(borderView: View, position: Int) {
        val currentSelection = selectedPosition
        if (currentSelection == null || currentSelection != position) {
            borderView.visibility = View.GONE
        } else {
            borderView.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MediaViewHolder
        val item: PickedMedia = items[position]
        val viewBinding = viewHolder.binding
        // Every item shares the single clickListener, so the tag is what carries which position
        // was clicked.
        viewBinding.root.tag = position
        viewBinding.root.setOnClickListener(clickListener)
        val glide = Glide.with(viewHolder.itemView)
        glide.`as`(Drawable::class.java)
            .load(Uri.parse(item.uriString))
            .into(viewBinding.thumbnail)

        val cameraIcon = viewBinding.camIv
        val durationView = viewBinding.durationTv

        // An item that is neither subtype leaves both views as a recycled holder last set them.
        if (item is PhotoAsset) {
            durationView.visibility = View.GONE
            cameraIcon.visibility = View.GONE
        } else if (item is VideoAsset) {
            durationView.visibility = View.VISIBLE
            val durationMillis = item.duration
            // Minutes are not capped at 60. Example: 125000 ms gives 2 minutes and 125 - 120 = 5
            // seconds, shown as "02:05". 3725000 ms shows as "62:05".
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis.toLong())
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis.toLong()) -
                    TimeUnit.MINUTES.toSeconds(minutes)
            durationView.text = String.format("%02d:%02d", minutes, seconds)
            cameraIcon.visibility = View.VISIBLE
        }

        // Runs on every bind, so a recycled view never keeps another position's border.
        updateSelectedBorder(viewBinding.selectedBorderView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_media, parent, false)
        val binding = HelpSelectionBinding.bind(view)
        return MediaViewHolder(binding)
    }
}
