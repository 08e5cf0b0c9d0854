package app.devicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSavedDeviceBinding
import app.saved.SavedDeviceList
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.R

/**
 * SavedDeviceAdapter is a `RecyclerView.Adapter` that lists the saved devices.
 *
 * Each item shows the device's nickname and avatar. Clicking an item connects to the device and
 * clicking its options button shows the device's dialog; both are handed to the [host].
 *
 * @param host: The listener that handles the device clicks.
 */
class SavedDeviceAdapter(
    val host: DeviceListHost?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is a val bound to SavedDeviceList.EMPTY, so devices must be changed in that object
     * rather than by swapping the list.
     */
    val deviceList = SavedDeviceList.EMPTY
    val itemClickListener = SavedDeviceClickListener(this, 0)
    val buttonClickListener = SavedDeviceClickListener(this, 1)

    /**
     * A null device list counts as zero rows.
     */
    override fun getItemCount(): Int = deviceList.devices?.count() ?: 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as SavedDeviceViewHolder) {
        // A null entry leaves the row's views and tags as they were bound before.
        deviceList.devices?.get(position)?.let { device ->
            with(device) {
                binding.nameTv.text = nickname
                binding.nameTv.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_selected))
                Glide.with(holder.itemView)
                    .load(getAvatarResource(holder.itemView.context))
                    .into(binding.avatarIv)
                // The tags hold the adapter position that SavedDeviceClickListener uses as an
                // index into devices.
                binding.itemLayout.tag = position
                binding.optionsIv.tag = position
                binding.itemLayout.isClickable = true
            }
        }

        Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SavedDeviceViewHolder(ItemSavedDeviceBinding.inflate(LayoutInflater.from(parent.context), parent)).apply {
            // The click listener is set on itemLayout rather than itemView, and so is the tag it
            // reads.
            binding.itemLayout.setOnClickListener(itemClickListener)
            binding.optionsIv.setOnClickListener(buttonClickListener)
        }
}
