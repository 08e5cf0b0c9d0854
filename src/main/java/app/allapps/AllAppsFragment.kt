/*
 * Shows the TV's apps in two lists: a vertical list built from the items passed in the arguments
 * and sorted by name, and a horizontal strip parsed from JSON saved in preferences. A search mode
 * sits on top of the vertical list. enterSearch saves a snapshot of the rows in the adapter's
 * pendingItems and hides the recent-apps container, and exitSearch copies that snapshot back. Both
 * toggles set the shared animating flag when they start; the only reset shown is a
 * ResetFlagRunnable passed into the search icon's end action. enterSearch and exitSearch do
 * nothing while binding is null.
 */
package app.allapps

import app.databinding.ActivityLearnMoreBinding
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks.ClickDispatcher
import app.slideshow.ViewTouchDispatcher
import app.form.watchers.MultiTextWatcher
import app.instructions.TaskRunnable
import app.ads2.MainActivity
import app.ui.DispatchRunnable
import app.connection3.RemoteViewModel
import app.action.AppFromAppFragment
import app.animation.ViewAnimations
import app.command.CommandType as ButtonType
import app.cast.CastMode
import app.compat.ArgumentsReader
import app.host.CastHost
import app.json.ParameterizedListType
import app.model.ListItem
import app.sorting.AppNameComparator
import app.transitions.EndActionRunnable
import app.util.hideKeyboard
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.Gson

class AllAppsFragment : Fragment(), AllAppsHost, BackHandler, CastHost {

    /**
     * Non-null from onCreateView until onDestroyView.
     */
    var binding: ActivityLearnMoreBinding? = null
    /**
     * True while search is open. enterSearch sets it, exitSearch clears it, and onBackPressed and
     * isTouchHandled read it.
     */
    private var recentAppsVisible: Boolean = false
    /**
     * Set when a search toggle starts, so a second toggle during the icon animation is ignored.
     * ResetFlagRunnable or ResetFlagDelayJob set it back to false.
     */
    var animating: Boolean = false

    /**
     * Both adapters get this fragment at construction. onDestroyView drops that reference and
     * onCreateView sets it again.
     */
    val appsAdapter = AppsAdapter(this)
    val recentAdapter = ConnectLastDeviceContinuation(this)

    override val section: CastMode = CastMode.APPS

    /** Set while the search field's animation runs; touches on it wait. */
    val isTouchBlocked: Boolean
        get() = animating

    /** Whether the search is open. */
    val isTouchHandled: Boolean
        get() = recentAppsVisible

    val isAnimating: Boolean
        get() = animating

    val isExpanded: Boolean
        get() = recentAppsVisible

    /** A tap on the search field opens the search. */
    fun handleTouchUp() = enterSearch()

    fun expand() = enterSearch()

    fun collapse() = exitSearch()

    /** Opens [app] on the TV; [query] "3" records it among the recent apps. */
    fun openApp(app: ListItem, query: String) = launchApp(app, query)

    override fun onHostPaused() { /* intentionally empty */ }

    override fun isPagerEnabled(): Boolean = true

    override fun refreshList() {
        androidx.recyclerview.widget.a.b(this)
    }

    override fun onHostResumed() { /* intentionally empty */ }

    /**
     * With search open, the press closes it and false is returned; otherwise true is returned and
     * nothing changes.
     */
    override fun onBackPressed(): Boolean = if (recentAppsVisible) {
        exitSearch()
        false
    } else {
        true
    }

    /**
     * Returns without opening anything when androidx.recyclerview.widget.a.a yields null.
     * Otherwise it opens an AppFromAppFragment for the app, then runs RecentAppCoroutine on the
     * main thread, which records the app only for query "3".
     */
    fun launchApp(app: ListItem, query: String) {
        val host = androidx.recyclerview.widget.a.a(this) ?: return
        host.openScreen(AppFromAppFragment(app), ButtonType.NORMAL_BUTTON, null)
        lifecycleScope.launch(Dispatchers.Main) {
            RecentAppCoroutine(query, this@AllAppsFragment, app).execute()
        }
    }

    /**
     * After the null and animation guards, it clears focus and hides the keyboard, restores the
     * rows from enterSearch's snapshot, and starts the icon's shrink animation, handing its end
     * action the ic_arrow_back drawable and a ResetFlagRunnable.
     */
    fun exitSearch() {
        val b = binding ?: return
        if (animating) return
        animating = true

        b.searchLayout.clearFocus()
        val editText = b.searchET
        hideKeyboard(editText)

        // false replaces items rather than appending, so filtered rows are dropped and the full
        // list returns.
        restoreItems(false)

        val recentContainer = b.recentAppsContainer
        val resetFlag = ResetFlagRunnable(this, 1)
        ViewAnimations.runWithDelay(13, 0L, recentContainer, TaskRunnable(b, 14))

        // Cleared when the animation starts, not when it ends, so a back press during the
        // animation already returns true.
        recentAppsVisible = false

        // Without a context, no icon animation is started.
        val ctx = getContext()
        if (ctx != null) {
            b.searchIcon.animate()
                .scaleX(0f)
                .scaleY(0f)
                .withEndAction(EndActionRunnable(R.drawable.ic_arrow_back, ctx, b, resetFlag))
        }
    }

    /**
     * Saves a snapshot of the current rows, hides the recent-apps container and starts the icon's
     * shrink animation, passing ic_search2 and a ResetFlagRunnable to its end action.
     */
    fun enterSearch() {
        val b = binding ?: return
        if (animating) return
        animating = true

        // The snapshot is a new list built from each item's copy(), so search can change items
        // while restoreItems still has the full list.
        appsAdapter.pendingItems = appsAdapter.items.map { it.copy() }
        // 8 is View.GONE, so the container takes no space while search is open.
        b.recentAppsContainer.setVisibility(8)
        recentAppsVisible = true

        val reset = ResetFlagRunnable(this, 0)
        val ctx = getContext()
        if (ctx != null) {
            b.searchIcon.animate()
                .scaleX(0f)
                .scaleY(0f)
                .withEndAction(EndActionRunnable(R.drawable.ic_search2, ctx, b, reset))
        }
    }

    /**
     * With updateAll the copies are appended, so 4 current rows and 10 saved ones give 14. Without
     * it the list becomes just the 10 copies. Both paths refresh every row.
     */
    fun restoreItems(updateAll: Boolean) {
        val copy = appsAdapter.pendingItems.map { it.copy() }
        if (updateAll) {
            appsAdapter.items.addAll(copy)
            appsAdapter.notifyDataSetChanged()
        } else {
            appsAdapter.items = ArrayList(copy)
            appsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each required child is found or a NullPointerException naming its resource ID is thrown.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_all_apps, group, false)
        val recentTitle = ViewBindings.findChildViewById<LinearLayoutCompat>(v, R.id.search_recent_card)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.search_recent_card)}")
        val recentList = ViewBindings.findChildViewById<RecyclerView>(v, R.id.apps_recents_list)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.apps_recents_list)}")
        val sugTitle = ViewBindings.findChildViewById<LinearLayoutCompat>(v, R.id.search_suggested_card)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.search_suggested_card)}")
        val sugList = ViewBindings.findChildViewById<RecyclerView>(v, R.id.apps_suggestions_list)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.apps_suggestions_list)}")
        val clickLayout = ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.clickLayout)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.clickLayout)}")
        val searchInput = ViewBindings.findChildViewById<TextInputEditText>(v, R.id.textInput)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.textInput)}")
        val voiceBtn = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.voiceIcon)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.voiceIcon)}")
        val textInputLayout = ViewBindings.findChildViewById<TextInputLayout>(v, R.id.textInputLayout)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.textInputLayout)}")

        binding = ActivityLearnMoreBinding(
            v as ConstraintLayout,
            recentList,
            sugTitle,
            sugList,
            clickLayout,
            searchInput,
            voiceBtn
        )

        // The root starts as View.GONE; nothing in this method makes it visible again.
        v.visibility = 8

        (androidx.recyclerview.widget.a.a(this) as MainActivity?)?.getMainBinding()?.topBar?.let { topBar ->
            val ctx = getContext()
            if (ctx != null) {
                // Posted, so it runs later on the UI thread rather than inside onCreateView.
                topBar.post(DispatchRunnable(this, topBar, ctx, 18))
            }
        }

        val b = binding!!
        // Restores the back-references that onDestroyView cleared, which matters when the view is
        // created again.
        appsAdapter.fragment = this
        recentAdapter.fragment = this

        val textWatcher = MultiTextWatcher(this, 4)
        val searchInput2 = b.searchET
        searchInput2.addTextChangedListener(textWatcher)

        val voiceClickListener = ClickDispatcher(this, 28)
        b.searchLayout.setOnClickListener(voiceClickListener)

        val fragmentTouchListener = ViewTouchDispatcher(this, 5)
        searchInput2.setOnTouchListener(fragmentTouchListener)

        val args = getArguments()
        if (args != null) {
            val sdk = Build.VERSION.SDK_INT
            // API 33 and up read the list through ArgumentsReader. Older versions read the
            // "all_apps_items" key directly and get null if the value is not an ArrayList.
            val arrayList: ArrayList<ListItem>? = if (sdk >= 33) {
                ArgumentsReader.getSerializable(args)
            } else {
                args.getSerializable("all_apps_items") as? ArrayList<ListItem>
            }

            if (arrayList != null) {
                val remote = App.appState as? RemoteViewModel
                val volume = remote?.volumeHelper
                // Without a RemoteViewModel state holding a volumeHelper, neither RecyclerView
                // gets an adapter in this method.
                if (volume != null) {
                    recentAdapter.items.clear()
                    appsAdapter.items.clear()
                    b.appsRecyclerView.adapter = appsAdapter
                    b.appsRecyclerView.layoutManager = LinearLayoutManager(b.appsRecyclerView.getContext())
                    b.recentAppsRecyclerView.adapter = recentAdapter
                    // 0 is LinearLayoutManager.HORIZONTAL, so the strip scrolls sideways.
                    b.recentAppsRecyclerView.layoutManager =
                        LinearLayoutManager(b.recentAppsRecyclerView.getContext(), 0, false)

                    val deviceAdapter = volume.adapter
                    // The preferences key depends only on whether volume.adapter is set.
                    val topStripKey: String = if (deviceAdapter != null) {
                        deviceAdapter.getAdapter() as RemoteViewModel
                        "samsung_top_strip_all_apps"
                    } else {
                        "abcd"
                    }

                    val jsonStr = com.bumptech.glide.f.z().prefs.getString(topStripKey, "")
                    var stripItems: ArrayList<ListItem>? = null
                    // The "" default returned for a missing key skips parsing and leaves
                    // stripItems null.
                    if (jsonStr != "") {
                        stripItems = Gson().fromJson(jsonStr, ParameterizedListType().apply { type = ListItem::class.java }.toType())
                    }

                    // Strip entries without a key are dropped; for example, 5 parsed entries with
                    // 2 null keys add 3 cards.
                    if (stripItems != null && !stripItems.isEmpty()) {
                        val filtered = ArrayList<ListItem>()
                        for (item in stripItems) {
                            if (item.key != null) filtered.add(item)
                        }
                        recentAdapter.items.addAll(filtered)
                        recentAdapter.notifyDataSetChanged()
                    }

                    // The argument list stays unsorted; a sorted copy fills the adapter.
                    val sorted = arrayList.sortedWith(AppNameComparator(11))
                    appsAdapter.items.addAll(sorted)
                    appsAdapter.notifyDataSetChanged()
                }
            }
        }

        return binding!!.root
    }

    /**
     * After this, AppsAdapter binds rows without loading icons, because its host is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        appsAdapter.fragment = null
        recentAdapter.fragment = null
    }
}
