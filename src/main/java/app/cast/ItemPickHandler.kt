/*
 * Reacts to an item chosen in a choice-list dialog by launching CastPreparationCoroutine for that
 * item on the IO dispatcher, inside the view model's scope, and handing it the context and both
 * callbacks.
 */
package app.cast

import android.content.Context
import app.connection3.RemoteViewModel
import app.list.ListItem
import app.util.functional.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.choice.ChoiceListDialogView

internal class ItemPickHandler(
    private val host: RemoteViewModel,
    private val onResult: ResultCallback,
    private val context: Context,
    private val onFailure: (Exception?) -> Unit,
) : Function2<ChoiceListDialogView, ListItem, Unit> {
    override fun invoke(
        dlg: ChoiceListDialogView,
        item: ListItem,
    ) {
        // Without a scope the pick is dropped and neither callback fires.
        val s = host.scope ?: return
        s.launch(
            Dispatchers.IO,
            block = CastPreparationCoroutine(item, null, context, onFailure, onResult),
        )
    }
}
