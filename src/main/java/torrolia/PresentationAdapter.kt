/*
 * Binds the pages of a RecyclerView from a presenter set as callback. The item count is a plain
 * field set from outside, while items, colours and the touch listener are read from the callback
 * on every bind. The title and subtitle sizes depend on a tablet flag. The action button's label
 * depends on whether its position is the last one.
 */
package torrolia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.topstrip.ui2.TopStripPresenter
import app.ui.roundCorners
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.R

class PresentationAdapter : RecyclerView.Adapter<PresentationViewHolder>() {
    /**
     * getItemCount returns this field, so it must not exceed the presenter's items size, or
     * binding indexes past the list.
     */
    @JvmField
    var itemCount = 0
    var callback: TorroLiaListAdapterCallback? = null

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: PresentationViewHolder, index: Int) {
        (callback as TopStripPresenter?)?.let {
            // Every item must be a PresentationItem, or this cast throws.
            val item = it.items[index] as PresentationItem
            val titleSize: Float
            val subtitleSize: Float
            val isTablet = com.bumptech.glide.f.z().a("is_tablet", false)
            // On tablets both sizes grow by two: 18 and 19 instead of 16 and 17.
            if (isTablet) {
                titleSize = 18f
                subtitleSize = 19f
            } else {
                titleSize = 16f
                subtitleSize = 17f
            }

            // title
            holder.titleText.apply {
                typeface = ResourcesCompat.getFont(context, R.font.ubuntu_bold)!!
                textSize = titleSize
                setTextColor(it.textColor)
                text = context.getString(item.titleRes)
            }

            // subtitle
            holder.subtitleText.apply {
                typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)!!
                textSize = subtitleSize
                setTextColor(it.textColor)
                // The title view sits in the same item view, so its context resolves the subtitle
                // string just as the subtitle's own would.
                text = holder.titleText.context.getString(item.subtitleRes)
            }

            // action button
            holder.actionButton.apply {
                val color = it.buttonBgColor
                setBackgroundColor(color)
                setTextColor(it.buttonTextColor)
                roundCorners(15f)
                // The button's tag is set to its position, and every button shares the presenter's
                // touch listener.
                this.tag = index
                // Only the last position gets strGotIt. With a single item, position 0 is last and
                // shows it.
                if (index == it.items.size - 1)
                    setText(R.string.strGotIt)
                else
                    setText(R.string.strNext)
                setOnTouchListener(it.touchListener)
            }
            // image
            Glide.with(holder.itemView.context).load(item.imageUrl).into(holder.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentationViewHolder {
        // The view is inflated with attachToRoot false, because RecyclerView attaches item views
        // itself.
        LayoutInflater.from(parent.context)
            .inflate(
                R.layout.fragment_presentation_content,
                parent,
                false
            ).let {
                return PresentationViewHolder(it)
            }
    }
}
