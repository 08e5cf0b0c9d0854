package app.remote

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import app.clicks.ByteItemsAdapter
import androidx.core.content.ContextCompat
import com.bravovik.remoteforsamsung.R
import com.bumptech.glide.f
import kotlinx.coroutines.launch
import loader.AppInitializer
import remotes.RemoteItem

/**
 * Small helpers over the preferences store, plus the remote picker's list wiring.
 */
object PrefsHelper {

    /**
     * Missing keys read as 0, null or false respectively.
     */
    @JvmStatic
    fun readInt(store: f, key: String): Int = store.getInt(key, 0)

    @JvmStatic
    fun getString(store: f, key: String): String? = store.getString(key, null)

    @JvmStatic
    fun readFlag(store: f, key: String): Boolean = store.getBoolean(key, false)

    /**
     * Only ever stores true; nothing here clears the flag.
     */
    @JvmStatic
    fun setFlag(store: f, key: String) = store.putBoolean(key, true)

    /** The stored ad unit under [key]. */
    @JvmStatic
    fun adUnit(store: f, key: String): String? = store.getString(key, null)

    /** A builder that starts with [first] followed by [second]. */
    @JvmStatic
    fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    /** Gives the screen's status bar the app's colour. */
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.statusbar_color)
    }

    /**
     * Fills the picker's carousel with the remotes of the catalogue and shows it, then wires its
     * page dots to it and its "?" to the help.
     */
    @JvmStatic
    fun bindRemotes(view: RemoteSelectView) {
        // Without the carousel view nothing is bound, not even the help tap.
        val carousel = view.remotesRV ?: return
        val activity = view.activity
        // The adapter is built once; later calls only rewire the indicator and the help tap.
        if (view.remoteSelectAdapter == null && activity != null) {
            val adapter = ByteItemsAdapter()
            // Pictures are stored by key, so a repeated key keeps the last picture.
            for ((item, picture) in AppInitializer.listRemotes(activity)) {
                adapter.items.add(item)
                adapter.icons[item.key] = picture
            }
            adapter.listener = view
            view.remoteSelectAdapter = adapter
            carousel.adapter = adapter
            carousel.visibility = View.VISIBLE
        }
        // Attached on every call, including when the adapter already existed.
        view.scrollIndicator?.attachToRecyclerView(carousel, carousel.snapHelper)
        view.tvQuestionMark?.setOnClickListener { view.refreshHelpDialog() }
    }

    /** Scrolls the carousel to the remote shown last. */
    @JvmStatic
    fun initRemotes(view: RemoteSelectView) {
        val count = view.remotesRV?.adapter?.itemCount ?: 0
        // Clamped, so a stored position past the list scrolls to its last remote.
        if (count > 0) view.remotesRV?.scrollToPosition(view.currRVPosition.coerceIn(0, count - 1))
    }

    /**
     * The picture of remote [remote] has arrived: the remote is loaded and made the current one.
     * With no picture the picker takes taps again.
     */
    @JvmStatic
    fun handleResponse(view: RemoteSelectView, remote: RemoteItem, response: ByteArray?) {
        val activity = view.activity
        // Re-enabling the adapter lets the user pick again after a failed load.
        if (response == null || activity == null) {
            view.remoteSelectAdapter?.enabled = true
            return
        }
        // The load runs in the view's scope and is skipped when there is no scope.
        view.scope?.launch { TrackLoadCoroutine(view, remote, response, activity).load() }
    }
}
