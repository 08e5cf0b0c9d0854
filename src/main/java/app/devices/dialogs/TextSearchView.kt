package app.devices.dialogs

import android.content.Context
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.databinding.SearchViewBinding
import app.touch.TouchListener
import app.ui.banner.BaseBanner
import app.ui.motion.hideKeyboardFromView
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ListItem
import app.remote.core.RemoteCore
import java.util.LinkedList

class TextSearchView(context: Context) : BaseBanner(context), DeviceCallback {
    override fun getCrashUniqueIdentifier(): String =
        "bgcdv"

    override var dismissOnTap = true

    var callback: CallbackHolder? = null
    var device: SavedContactableDevice? = null

    /** The details loader of the view this picker was opened from; its owner's scope runs searches. */
    var searchListener: RemoteCore? = null

    override val binding: SearchViewBinding
        get() = super.binding as SearchViewBinding

    /**
     * The adapter reports item clicks back to this view through DeviceCallback.
     */
    internal val adapter = DeviceListAdapter(this)

    /**
     * Clearing device makes any save that runs later return early.
     */
    override fun onDismissed() {
        hideKeyboardFromView()

        device = null
    }

    override fun createBinding(): SearchViewBinding =
        SearchViewBinding.bind(
            View.inflate(
                context,
                R.layout.search_view,
                this
            )
        )


    override fun onBeforeShow() {
        binding.backBtn.setOnTouchListener(TouchListener({ dismiss() }))

        // Each text change launches its own save, so typing renames the device once per change.
        binding.deviceNicknameTv.doAfterTextChanged { nickname ->
            CoroutineScope(Dispatchers.Main).launch { saveNickname(nickname.toString()) }
        }

        // kind 1: Done hides the keyboard and is consumed, and other actions pass through.
        binding.deviceNicknameTv.setOnEditorActionListener(EditorActionDispatcher(this, 1))
    }


    /** The text typed in the search input is the new nickname. */
    suspend fun performSearch(text: String) = saveNickname(text)

    /** A picked avatar is marked and saved on the device. */
    override fun itemClicked(position: Int, items: LinkedList<ListItem>) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        CoroutineScope(Dispatchers.IO).launch { saveAvatar(items[position]) }
    }

    override fun animateIn(runnable: Runnable?) {
        val rv = binding.rv
        // attach the adapter once the list has been laid out
        rv.post { rv.adapter = adapter }
        // This runs at once, before the posted adapter attachment.
        super.animateIn(runnable)
    }
}
