/*
 * A dismissible banner that shows ListItem choices in a vertical list. Before it shows, it
 * attaches its own adapter to the recycler and registers itself as that adapter's listener, which
 * lets the adapter call userOnBindViewHolder for each row. Touches on the close icon go to a touch
 * listener.
 */
package ui.dialog.choice

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.banner.BaseBanner
import app.databinding.ChoiceItemBinding
import app.databinding.ChoiceListDialogBinding
import app.list.ListItem
import app.remote.SettingsActionHandler
import app.touch.TouchListener
import com.bravovik.remoteforsamsung.R

class ChoiceListDialogView(context: Context) : BaseBanner(context),
    CustomListDialogListener {

    override var dismissOnTap: Boolean = true
    private val touchListener = TouchListener(SettingsActionHandler(this, 25))
    var userOnItemClick: ((dialog: ChoiceListDialogView, listItem: ListItem) -> Unit)? = null

    /** [userOnItemClick] under the name the row click handler reads: it gets this dialog and the chosen item. */
    val onItemChosen: ((ChoiceListDialogView, ListItem) -> Unit)?
        get() = userOnItemClick
    var userOnBindViewHolder: ((binding: ChoiceItemBinding, listItem: ListItem) -> Unit)? = null

    var adapter: ChoiceItemAdapter = ChoiceItemAdapter()

    override fun getCrashUniqueIdentifier() = "bscldv"

    /**
     * The base class holds the binding that createBinding inflates; this only narrows its type.
     */
    override val binding: ChoiceListDialogBinding
        get() = super.binding as ChoiceListDialogBinding
    override fun createBinding() = ChoiceListDialogBinding.bind(View.inflate(context, R.layout.choice_list_dialog, this))

    /**
     * Runs before the dialog appears. Replace adapter before this point, because a later swap is
     * not attached to the recycler.
     */
    override fun onBeforeShow() {
        binding.recycler.adapter = adapter
        adapter.listener = this
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.closeIcon.setOnTouchListener(touchListener)
    }
}
