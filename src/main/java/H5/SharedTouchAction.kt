/*
 * One listener instance with no state serves every preview screen. It finds the PreviewFragment
 * from the clicked view and shows the list dialog, wired to the player's callbacks and adapter.
 * Then it lists storage under "slideshow/music" and hands the result to SearchResultsAction.
 */
package H5

import android.view.View
import androidx.fragment.app.FragmentManager
import app.initializer.AppInitializer
import app.cast.media.SearchResultsAction
import ui.dialog.choice.CustomChoiceListDialogView

/**
 * The music button of the slideshow settings: opens the list of music tracks and fills it from
 * the app's storage.
 */
class SharedTouchAction private constructor() : (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = FragmentManager.findFragment<PreviewFragment>(view)
        val container = fragment.binding?.container ?: return Unit
        // While the list is open, further taps do nothing, so only one dialog shows.
        if (fragment.player.findDialog() != null) return Unit
        val dialog = CustomChoiceListDialogView(container.context)
        dialog.tag = "BottomCustomChoiceListDialogView"
        dialog.callback = fragment.player.callbacks
        CustomChoiceListDialogView.setupRecycler(dialog, fragment.player.callbacks.adapter)
        dialog.showIn(container, true, true, null)
        AppInitializer.storage().reference.child("slideshow/music").listAll()
            .addOnCompleteListener { task ->
                val result = if (task.isSuccessful) Result.success(task.result.items)
                else Result.failure(task.exception ?: Exception())
                // Success and failure both go to kind 5, and a failed listing with no exception
                // still arrives as a failure.
                SearchResultsAction(5, fragment.player, dialog).invoke(result)
            }
        return Unit
    }

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    companion object {
        @JvmField
        val INSTANCE = SharedTouchAction()
    }
}
