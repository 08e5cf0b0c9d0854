package app.clicks

import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import remotes.RemoteItem

/**
 * The carousel of the IR remote picker: each remote is shown by its icon ([icons], by key) and
 * described by its name; a tap on one hands it with its icon to [listener] while [enabled].
 */
class ByteItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<RemoteItem>()
    val icons = HashMap<String, ByteArray>()
    var enabled = true
    var listener: Listener? = null
    private val clickListener = ClickDispatcher(this, 0)

    val clickEnabled: Boolean get() = enabled
    val bytesByKey: Map<String, ByteArray> get() = icons

    fun interface Listener {
        fun onItemChosen(item: RemoteItem, bytes: ByteArray)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        // Full height, with width taken from the image. adjustViewBounds keeps the icon's aspect
        // ratio.
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.adjustViewBounds = true
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        // Holders are reused, so the tag is set again to this position on every bind.
        image.tag = position
        image.contentDescription = items[position].name
        image.setOnClickListener(clickListener)
        val bytes = icons[items[position].key]
        // A remote with no icon bytes, or bytes BitmapFactory cannot decode, gets a null bitmap.
        // That also clears the reused view's old image.
        image.setImageBitmap(bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) })
    }
}
