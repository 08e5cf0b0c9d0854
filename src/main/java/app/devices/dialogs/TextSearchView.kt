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

class TextSearchView(context: Context) : BaseBanner(context), DeviceCallback {
    override val crashUniqueIdentifier: String
        get() = "bgcdv"

    override var dismissOnTap = true

    var callback: CallbackHolder? = null
    var device: SavedContactableDevice? = null

    /**
     * The adapter reports item clicks back to this view through DeviceCallback.
     */
    private val adapter = DeviceListAdapter(this)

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


    override fun setupViews() {
        binding.backBtn.setOnTouchListener(TouchListener({ dismiss() }))

        // Each text change launches its own save, so typing renames the device once per change.
        binding.deviceNicknameTv.doAfterTextChanged { nickname ->
            CoroutineScope(Dispatchers.Main).launch { saveNickname(nickname.toString()) }
        }

        // kind 1: Done hides the keyboard and is consumed, and other actions pass through.
        binding.deviceNicknameTv.setOnEditorActionListener(EditorActionDispatcher(this, 1))
    }


    override fun animateIn(runnable: Runnable?) {
        val rv = binding.rv
        // attach the adapter once the list has been laid out
        rv.post { rv.adapter = adapter }
        // This runs at once, before the posted adapter attachment.
        super.animateIn(runnable)
    }
}
