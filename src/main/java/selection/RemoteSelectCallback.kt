package selection

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.clicks.RemoteSelectAdapter
import com.bravovik.remoteforsamsung.R
import com.bumptech.glide.f
import com.yarolegovich.discretescrollview.DiscreteScrollView
import dialogs.createInfoDialogWithDefaults
import me.relex.circleindicator.CircleIndicator2
import remotes.RemoteEntry

/**
 * A screen with the remote-type picker: a carousel of the remote types, page dots and a "?"
 * that explains the choice.
 */
interface RemoteSelectCallback {
    /**
     * Position of the centred carousel item. A later initRemoteSelect scrolls back to it.
     */
    var currRVPosition: Int
    var remoteSelectAdapter: RemoteSelectAdapter?
    val activity: AppCompatActivity
    val helpDialogParentView: ConstraintLayout
    val remotesRV: DiscreteScrollView
    val scrollIndicator: CircleIndicator2
    val scope: LifecycleCoroutineScope
    val tVQuestionMark: View

    /** Called after a remote type was picked and stored as the session state. */
    fun onRemoteChanged(newRemote: RemoteEntry)

    fun openForm()

    /**
     * Fills the carousel. A picked type is stored as the session state before [onRemoteChanged].
     */
    fun initRemoteSelect() {
        val adapter = RemoteSelectAdapter(RemoteEntry.available(activity)) { entry ->
            f.z().putString("curr_session_state_name", entry.name)
            onRemoteChanged(entry)
        }
        remoteSelectAdapter = adapter
        remotesRV.adapter = adapter
        // Every page change updates currRVPosition, so the position survives the next fill.
        remotesRV.addOnItemChangedListener(DiscreteScrollView.OnItemChangedListener<androidx.recyclerview.widget.RecyclerView.ViewHolder> { _, position ->
            currRVPosition = position
        })
        // The dots follow the carousel's snap helper, so they move with each snapped page.
        scrollIndicator.attachToRecyclerView(remotesRV, remotesRV.snapHelper)
        // coerceIn keeps a stale saved position inside the list. With an empty list, the range
        // 0..-1 is empty and coerceIn throws.
        remotesRV.scrollToPosition(currRVPosition.coerceIn(0, adapter.itemCount - 1))
        // The "?" shows a help dialog inside helpDialogParentView. Its button dismisses the dialog
        // first, then opens the form.
        tVQuestionMark.setOnClickListener {
            activity.createInfoDialogWithDefaults(
                title = R.string.remote_select_help_title,
                mainImage = null,
                bodyText = R.string.remote_select_help_body,
                buttonText = R.string.remote_select_help_contact,
                positiveCallback = { dialog ->
                    dialog.dismiss()
                    openForm()
                }
            ).showIn(helpDialogParentView)
        }
    }
}
