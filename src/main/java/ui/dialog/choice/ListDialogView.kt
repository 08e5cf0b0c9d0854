/*
 * A dismissible banner that lists plain strings. bindListeners attaches a StringListAdapter with a
 * vertical layout and registers this view as its listener, so the adapter can call
 * userOnBindViewHolder for each row. Touches on the close icon and the content area go to one
 * touch listener, and footer clicks go to a click dispatcher.
 */
package ui.dialog.choice

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ClickDispatcher
import app.databinding.ListDialogBinding
import app.databinding.StringItemBinding
import app.dialogs.BaseListDialogView
import app.remote.SettingsActionHandler
import app.touch.TouchListener
import com.bravovik.remoteforsamsung.R

class ListDialogView(context: Context) : BaseListDialogView<ListDialogBinding>(context),
    ListDialogListener {

    override var dismissOnTap: Boolean = true
    private val touchListener = TouchListener(SettingsActionHandler(this, 26))
    var userOnItemClick: ((binding: StringItemBinding, item: String) -> Unit)? = null
    var userOnBindViewHolder: ((binding: StringItemBinding, item: String) -> Unit)? = null

    /**
     * Replace this before bindListeners runs; a later swap is not attached to the recycler.
     */
    var adapter: StringListAdapter =
        StringListAdapter()

    private val clickListener = ClickDispatcher(context, 13)

    override fun getCrashUniqueIdentifier() = "cldv"
    override fun createBinding() = ListDialogBinding.bind(View.inflate(context, R.layout.list_dialog, this))


    override fun bindListeners() {
        binding.recycler.adapter = adapter
        adapter.listener = this
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.closeIcon.setOnTouchListener(touchListener)
        binding.contentLayout.setOnTouchListener(touchListener)
        binding.footer.setOnClickListener(clickListener)
    }
}
