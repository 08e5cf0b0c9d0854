/*
 * Renders a list of strip items in a RecyclerView, giving each item class its own layout and
 * filling that layout from the item's fields. Because getItemViewType returns the position,
 * onCreateViewHolder receives a position and reads the item there to pick and inflate a layout.
 * onBindViewHolder then casts that same item to the class matching the binding. Every row gets the
 * same click listener and is tagged with its position. The items list is public and mutable, and
 * each row's layout choice depends on the item class at that position staying the same between
 * creation and binding.
 */
package app.topstrip.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.clicks.ClickDispatcher
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.R
import databinding.HeaderStripItemBinding
import databinding.ImageAndLabelStripItemBinding
import databinding.ImageStripItemBinding
import databinding.LabelStripItemBinding
import databinding.PlaceholderStripItemBinding

open class StripAdapter(val itemClickHandler: (BaseStripItem, Int) -> Unit) :
    RecyclerView.Adapter<StripViewHolder>() {
    /**
     * Backing list read by position in every adapter callback; getItemCount reports its size, so
     * an empty list shows no rows.
     */
    var items: ArrayList<BaseStripItem> = ArrayList()
    /**
     * One listener object shared by all rows; onBindViewHolder attaches it to each row root.
     */
    val clickListener = ClickDispatcher(this, 10)

    /** Runs with the tapped item and its position. */
    val onItemClick: ((BaseStripItem, Int) -> Unit)? get() = itemClickHandler

    val itemList: ArrayList<BaseStripItem> get() = items

    /**
     * Here i is a position, not a type code, because getItemViewType returns the position itself;
     * for example, position 3 holding a LabelStripItem yields a label binding. Each branch
     * inflates without attaching to the parent, since RecyclerView attaches the view itself. Each
     * then looks up its required child views by id and throws NullPointerException naming the
     * missing resource if the layout lacks one.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): StripViewHolder {
        val baseStripItem = this.items[i]
        val viewBinding: ViewBinding
        viewBinding = if (baseStripItem is ImageStripItem) {
            val inflate = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.image_strip_item,
                viewGroup,
                false
            )
            val imageview = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.image)
            if (imageview != null) {
                ImageStripItemBinding(inflate as ConstraintLayout, imageview)
            } else throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(
                    R.id.image
                )
            )
        } else if (baseStripItem is PlaceholderStripItem) {
            val inflate4 = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.placeholder_strip_item, viewGroup, false)
            if (inflate4 != null) {
                PlaceholderStripItemBinding(inflate4 as ConstraintLayout)
            } else throw NullPointerException("rootView")
        } else if (baseStripItem is HeaderStripItem) {
            HeaderStripItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        } else if (baseStripItem is ImageAndLabelStripItem) {
            val inflate3 = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.image_and_label_strip_item,
                viewGroup,
                false
            )
            val imageview2 = ViewBindings.findChildViewById<AppCompatImageView>(inflate3, R.id.image)
            if (imageview2 != null) {
                val findViewById = ViewBindings.findChildViewById<AppCompatTextView>(inflate3, R.id.label)
                if (findViewById != null) {
                    ImageAndLabelStripItemBinding(inflate3 as ConstraintLayout, imageview2, findViewById)
                } else throw NullPointerException(
                    "Missing required view with ID: " + inflate3.resources.getResourceName(
                        R.id.label
                    )
                )
            } else throw NullPointerException(
                "Missing required view with ID: " + inflate3.resources.getResourceName(
                    R.id.image
                )
            )
        } else if (baseStripItem is LabelStripItem) {
            val inflate2 = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.label_strip_item,
                viewGroup,
                false
            )
            val findViewById2 = ViewBindings.findChildViewById<AppCompatTextView>(inflate2, R.id.label)
            if (findViewById2 != null) {
                LabelStripItemBinding(inflate2 as ConstraintLayout, findViewById2)
            } else throw NullPointerException(
                "Missing required view with ID: " + inflate2.resources.getResourceName(
                    R.id.label
                )
            )
        } else {
            // Any item class outside the five handled here fails at once rather than showing an
            // empty row.
            throw RuntimeException("What is dis strip item??: " + baseStripItem)
        }
        return StripViewHolder(viewBinding)
    }

    /**
     * Using the position as the view type gives every position its own type, so a holder is only
     * reused for the same position and onCreateViewHolder can recover the item from the type.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    override fun onBindViewHolder(stripViewHolder: StripViewHolder, i: Int) {
        val baseStripItem = this.items[i]
        val viewBinding = stripViewHolder.binding
        // All rows share one listener, so the position stored in the root's tag is the only
        // per-row value attached here; it is rewritten on every bind.
        viewBinding.root.tag = Integer.valueOf(i)
        viewBinding.root.setOnClickListener(this.clickListener)
        // The binding was built for the item class at this position, so each cast below holds only
        // while that position still holds an item of the same class; otherwise it throws
        // ClassCastException.
        if (viewBinding is ImageStripItemBinding) {
            val imagestripitembinding = viewBinding as ImageStripItemBinding
            val imageStripItem = baseStripItem as ImageStripItem
            // Glide fetches imageUrl asynchronously and sets it into the image view when ready.
            Glide.with(imagestripitembinding.root.context).load(imageStripItem.imageUrl).into(imagestripitembinding.image)
            return
        }
        // Placeholder and header rows have no data to bind; they only get the tag and click
        // listener set above.
        if (viewBinding is PlaceholderStripItemBinding) {
            val placeholderStripItem = baseStripItem as PlaceholderStripItem
        } else if (viewBinding is ImageAndLabelStripItemBinding) {
            val imageandlabelstripitembinding = viewBinding as ImageAndLabelStripItemBinding
            val imageAndLabelStripItem = baseStripItem as ImageAndLabelStripItem
            // A null text leaves the label empty.
            imageandlabelstripitembinding.label.setText(imageAndLabelStripItem.text)
            Glide.with(imageandlabelstripitembinding.root.context).load(imageAndLabelStripItem.imageUrl).into(imageandlabelstripitembinding.image)
        } else {
            if (viewBinding is LabelStripItemBinding) {
                val labelstripitembinding = viewBinding as LabelStripItemBinding
                labelstripitembinding.label.setText((baseStripItem as LabelStripItem).text)
                return
            }
            if (viewBinding is HeaderStripItemBinding) {
                val headerStripItem = baseStripItem as HeaderStripItem
                return
            }
            // Reached only by a binding class that onCreateViewHolder never creates.
            throw RuntimeException("What is dis binding??")
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }
}
