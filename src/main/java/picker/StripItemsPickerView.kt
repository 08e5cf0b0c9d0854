package picker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The picker of the touch pad strip: lists the items that can go in the strip, the saved ones
 * first. A tap on an item tells [callback]; [closeListener] runs when it closes.
 */
class StripItemsPickerView(context: Context) : ConstraintLayout(context) {
    var closeListener: (() -> Any?)? = null
    private var callback: Any? = null
    private var collectionDelegate: Any? = null
    val items = ArrayList<Any?>()

    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

            override fun getItemCount() = items.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position].toString()
            }
        }
    }

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setCallback(callback: Any?) {
        this.callback = callback
    }

    fun setCollectionDelegate(delegate: Any?) {
        collectionDelegate = delegate
    }

    /** Shows [saved] and then [offered] items. */
    fun setItems(offered: Collection<Any?>, saved: Collection<Any?>) {
        items.clear()
        items.addAll(saved)
        items.addAll(offered.filter { it !in saved })
        list.adapter?.notifyDataSetChanged()
    }

    fun close() {
        (parent as? ViewGroup)?.removeView(this)
        closeListener?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibility = View.GONE
    }
}
