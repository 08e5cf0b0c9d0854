/*
 * Routes text edits from one TextWatcher class to several screens, with kind choosing both how
 * target is cast and what runs. Kinds 1 and 2 react in afterTextChanged, while kinds 0, 3 and
 * every other value react in onTextChanged, and beforeTextChanged does nothing. target is cast
 * without a check, so a kind paired with the wrong target type throws ClassCastException on the
 * first edit.
 */
package app.form.watchers

import android.text.Editable
import android.text.TextWatcher
import app.allapps.AllAppsFragment
import app.remote.core.RemoteCore
import app.devices.dialogs.DeletableTextField
import app.databinding.SearchViewBinding
import app.devices.dialogs.TextSearchView
import com.bravovik.remoteforsamsung.form.FormActivity
import device.details.BottomDeviceDetailsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Text watcher whose reaction is chosen by [kind].
 */
class MultiTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            2 -> {
                val view = target as TextSearchView
                // The query is read again from the bound search input rather than taken from
                // editable, and the search runs on the IO dispatcher in the callback's scope;
                // nothing runs when the listener, callback or scope is null.
                val str = (view.binding as SearchViewBinding).searchInput.text.toString()
                view.searchListener?.apply {
                    ((this as RemoteCore).owner as BottomDeviceDetailsView).callback?.scope?.also { scope ->
                        scope.launch(Dispatchers.IO) { view.performSearch(str) }
                    }
                }
            }
            1 -> {
                val editable2 = editable.toString()
                val view = target as DeletableTextField
                // A text that did not grow means characters were deleted
                if (view.lastText.length >= editable2.length) {
                    // Equal length also counts as a deletion, so changing "ab" to "ac" in one step
                    // is reported as a delete.
                    view.lastText = editable2
                    view.userOnDeleteClick?.invoke(view, editable2)
                } else {
                    // This branch runs only when the text grew, so it is never empty and last() is
                    // the newest character. A trailing newline fires nothing and leaves lastText
                    // unchanged: "ab" to "ab\n" calls neither callback.
                    val olSearchQuery = editable2.last().toString()
                    if (olSearchQuery != "\n") {
                        view.lastText = editable2
                        view.userOnTextChange?.invoke(view, olSearchQuery, editable2)
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            3 -> {
                val activity = target as FormActivity
                val ap = activity.binding.firstInput.text
                // The submit button is enabled only when all three inputs hold text
                val enable = (ap != null && !ap.isBlank()) &&
                        activity.binding.secondInput.text.let { it != null && !it.isBlank() } &&
                        activity.binding.thirdInput.text.let { it != null && !it.isBlank() }
                activity.binding.submitButton?.also {
                    it.isEnabled = enable
                    it.alpha = if (!enable) 0.5f else 1f
                }
            }
            0 -> {
                (target as TextChangeHandler).onInputChanged()
            }
            // These kinds react in afterTextChanged instead.
            1, 2 -> {}
            else -> {
                @Suppress("NAME_SHADOWING") var query = query
                // Returns early when nothing was inserted and the text is empty. Otherwise the
                // adapter is cleared and either restoreItems(true) runs for an empty query, or the
                // adapter is refilled with labels containing the lowercased query, so "Ca" keeps
                // "Camera".
                if (count == 0 && query == "")
                    return
                val allAppsFragment = target as AllAppsFragment
                allAppsFragment.appsAdapter.clear()
                query = query.toString().lowercase()
                if (query == "")
                    allAppsFragment.restoreItems(true)
                else {
                    val filteredModels2 = allAppsFragment.appsAdapter.appList.filter {
                        it.label.lowercase().contains(query)
                    }
                    allAppsFragment.appsAdapter.add(filteredModels2)
                }
            }
        }
    }
}
