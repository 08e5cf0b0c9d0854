/*
 * Shows a strip of items in a RecyclerView and switches it between a normal mode and an edit mode.
 * resetSlots builds the adapter, divider and grid layout manager, and it has to run before
 * getAdapter, enterEditMode or saveStripItems read the lateinit listAdapter. enterEditMode checks
 * the callback, its owner and that owner's activity, starts a load of strip sources, remembers the
 * current list and shows edit controls on each slot. exitEditMode hides those controls and, by
 * default, saves each identified item's id under its position through saveStripItems. The
 * inEditMode flag and maxStripItems are shared by both modes and bound every per-slot loop.
 */
package com.bravovik.remoteforsamsung.topstrip.top

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a
import app.cast.media.DispatchRunnable
import app.cast.media.SearchResultsAction
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.LockedGridLayoutManager
import com.bravovik.remoteforsamsung.topbar.TopBarView
import coroutines.CoroutineLaunchers
import coroutines.DispatcherHolder
import databinding.PlaceholderStripItemBinding as StripEmptyItemBinding
import databinding.ViewTopStripBinding
import app.strip.StripActionFunction
import app.ads2.MainActivity
import providers.StripSourceProvider
import app.remote.core.RemoteCore
import app.topstrip.ui.IdentifiedStripItem
import app.topstrip.ui.StripItem
import app.topstrip.ui.StripViewHolder as StripItemsViewHolder
import strip.RecycleViewCallback
import strip.StripContainer
import app.topstrip.ui.StripAdapter as TopStripAdapter
import strip.TopStripCallback
import strip.TopStripTouchAction
import styling.ViewStyling
import app.removeads.purchase.DelayedAction
import app.touch.TouchListener
import app.topstrip.ui2.LoadBankCoroutine
import app.topstrip.ui2.TouchPadListener as TouchPadFragment
import app.topstrip.ui.BaseStripItem
import ui.ViewAnimations

class TopStripView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), StripContainer {

    /**
     * Assigned only in setRecycleView, so reading it before resetSlots has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: TopStripAdapter
    val binding: ViewTopStripBinding
    private val pressTouchListener: TouchListener
    /**
     * Upper bound for both per-slot loops; with the default 0, enterEditMode returns at once, and
     * every slot below it must have a bound view holder when edit mode changes.
     */
    var maxStripItems: Int = DEFAULT_VALUE
    /**
     * Set when edit mode starts and never cleared in this class, so it still holds the last
     * pre-edit list after exitEditMode.
     */
    var preEditDataSource: ArrayList<StripItem>? = null
    val addItemsHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Guards both mode switches: enterEditMode returns when it is true and exitEditMode when it is
     * false, so repeated calls do nothing.
     */
    var inEditMode = false
    var callback: TopStripCallback? = null
    var recycleViewCallback: RecycleViewCallback? = null

    init {
        binding = initBind(context)

        // The edit button's listener and pressTouchListener differ only in the second
        // TopStripTouchAction argument; pressTouchListener is exposed as closeTouchListener.
        val editTouchListener = TouchListener(TopStripTouchAction(this, 0))
        pressTouchListener = TouchListener(TopStripTouchAction(this, 1))
        binding.editBtn.setOnTouchListener(editTouchListener)
    }

    /**
     * Inflates the layout with this view as parent, so its children are attached here before they
     * are bound.
     */
    private fun initBind(context: Context): ViewTopStripBinding {
        return ViewTopStripBinding.bind(
            View.inflate(context, R.layout.view_top_strip, this)
        )
    }

    private fun setRecycleView(maxItems: Int) {
        //div
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // If the drawable is missing, the !! throws and the empty catch absorbs it, leaving the
        // decoration with the divider it was created with.
        try {
            val drawable = ContextCompat.getDrawable(context, R.drawable.divider_drawable)
            dividerItemDecoration.setDrawable(drawable!!)
        } catch (e: Exception) {
        }

        // define
        val dr = StripActionFunction<BaseStripItem, Int, Unit>(
            2,
            this, TopStripView::class.java, "onItemClick", "onItemClick(Lcom/bravovik/remoteforsamsung/topstrip/shared/StripItem;I)V", 0, 1
        )
        // Every call builds a fresh adapter, so items held by the previous adapter are no longer
        // shown.
        listAdapter = TopStripAdapter(dr)
        val recycleView = binding.itemsRV
        recycleView.addItemDecoration(dividerItemDecoration)
        recycleView.adapter = listAdapter

        //init
        if (maxItems > 0) {
            // A count of zero or less keeps the current layout manager; for example,
            // resetSlots(view, 4) gets a LockedGridLayoutManager built with 4.
            recycleView.layoutManager = LockedGridLayoutManager(recycleView.context, maxItems)
        }
    }

    /**
     * Turns edit mode on only when it is off, maxStripItems is nonzero, the callback and its owner
     * are non-null, and a.a(ownerFragment) gives a non-null result whose isActive() is true; any
     * failed check returns without changing state.
     */
    fun enterEditMode() {
        //in case no items in list, return
        if (inEditMode || maxStripItems == 0) {
            return
        }

        //in case no callback set, return
        val ownerCallback = callback ?: return
        // Plain casts: the callback must be a RemoteCore and its owner a TouchPadFragment, or
        // ClassCastException is thrown.
        val core = ownerCallback as RemoteCore

        //in case no item could be fetched, return
        val ownerItem = core.owner ?: return
        val ownerFragment = ownerItem as TouchPadFragment
        val ownerActivity = a.a(ownerFragment)
        // The nullable cast below also requires a.a(ownerFragment) to be null or a MainActivity,
        // because any other type throws ClassCastException.
        if (ownerActivity == null || !ownerActivity.isActive()) {
            return
        }

        (a.a(ownerFragment) as MainActivity?)?.let { mainActivity ->
            (mainActivity.mainBinding.topBar as TopBarView?)?.setEditMode(true, ownerFragment)
        }

        core.owner?.let { owner ->
            val diff = SearchResultsAction(
                10,
                owner, core
            )
            val finalOwnerItem = owner as TouchPadFragment
            // The source load is started only when the app services are a StripSourceProvider with
            // a non-null source and the fragment has a context. Otherwise edit mode still turns on
            // without it.
            val applicationService = App.appServices as? StripSourceProvider
            applicationService?.stripItemsSource()?.let { source ->
                finalOwnerItem.context?.let { ownerContext ->
                    CoroutineLaunchers.launch(
                        finalOwnerItem.lifecycleScope,
                        DispatcherHolder.io,
                        LoadBankCoroutine(
                            finalOwnerItem,
                            ownerContext,
                            source,
                            diff,
                            null
                        )
                    )
                }
            }
        }

        preEditDataSource = listAdapter.items
        ViewAnimations.fadeOut(binding.editBtn)
        inEditMode = true
        // showItemEditControls casts each holder lookup without a null check, so a slot without a
        // bound holder throws here.
        for (i in 0 until maxStripItems) {
            showItemEditControls(i)
        }
        ViewStyling.animateBackgroundColor(2131099746, binding.itemsRVContainer, DispatchRunnable(this, 14))
        // The full refresh runs after inEditMode is set, so every rebind sees the flag as true.
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Undoes enterEditMode; the default saveChanges of true saves the strip through
     * saveStripItems, while false saves nothing.
     */
    fun exitEditMode(saveChanges: Boolean = true) {
        if (!inEditMode) {
            return
        }
        ViewAnimations.fadeIn(binding.editBtn)
        inEditMode = false
        for (i in 0 until maxStripItems) {
            hideItemEditControls(i)
        }
        if (saveChanges) {
            saveStripItems()
        }
        // The container is first set to the resource enterEditMode animated with, then animated to
        // a second resource with no end action.
        val color = ContextCompat.getColor(context, 2131099746)
        val container = binding.itemsRVContainer
        container.setBackgroundColor(color)
        ViewStyling.animateBackgroundColor(2131099804, container, null)
    }

    /**
     * Saves ids keyed by position string, and positions count every item, so items that aren't
     * identified leave gaps. For example, [A (id a), plain B, C (id c)] saves {"0": a, "2": c}.
     * Nothing is written when the callback or its owner is null.
     */
    fun saveStripItems() {
        val positionedItems = HashMap<Int, IdentifiedStripItem>()
        val ownerCallback = callback ?: return
        val storageKey = if ((ownerCallback as RemoteCore).owner != null) "touch_pad_top_strip_items" else null
        if (storageKey != null) {
            var position = 0
            for (item in listAdapter.items) {
                if (item is IdentifiedStripItem) {
                    positionedItems[position] = item
                }
                position++
            }
            val savedItems = HashMap<String, String>()
            for ((itemPosition, item) in positionedItems) {
                savedItems[itemPosition.toString()] = item.id
            }
            com.bumptech.glide.f.z().j(storageKey, savedItems)
        }
    }

    override fun getAdapter(): TopStripAdapter {
        return listAdapter
    }

    override fun getRecycleView(): RecyclerView {
        return binding.itemsRV
    }

    /**
     * Skips placeholder slots. For any other slot it fades out the child tagged 55, if there is
     * one, runs a DelayedAction on the item view and that child when the fade ends, and clears any
     * animation on the item root.
     */
    fun hideItemEditControls(position: Int) {
        val holder = binding.itemsRV.findViewHolderForAdapterPosition(position) as StripItemsViewHolder
        val itemBinding = holder.binding
        if (itemBinding !is StripEmptyItemBinding) {
            val itemView = itemBinding.root as ViewGroup
            val editView = itemView.findViewWithTag<View>(55)
            if (editView != null) {
                ViewAnimations.fadeOut(editView, endAction = DelayedAction(13, itemView, editView))
            }
            itemBinding.root.clearAnimation()
        }
    }

    /**
     * Skips placeholder slots. For any other slot it tags the item root with its position, then
     * posts a DelayedAction only while no child tagged 55 exists, the same tag that
     * hideItemEditControls fades out.
     */
    fun showItemEditControls(position: Int) {
        val holder = binding.itemsRV.findViewHolderForAdapterPosition(position) as StripItemsViewHolder
        val itemBinding = holder.binding
        if (itemBinding !is StripEmptyItemBinding) {
            val itemView = itemBinding.root as ViewGroup
            itemView.tag = position
            if (itemView.findViewWithTag<View>(55) == null) {
                itemView.post(DelayedAction(14, itemView, this))
            }
        }
    }

    /** The touch listener of the remove control on each slot in edit mode. */
    val closeTouchListener: TouchListener
        get() = pressTouchListener

    /** Starts editing, or ends it and saves the strip. */
    fun setActive(active: Boolean) {
        if (active) enterEditMode() else exitEditMode(true)
    }

    /** Scrolls the strip to the slot at [position]. */
    fun applyRecycleView(position: Int) {
        binding.itemsRV.smoothScrollToPosition(position)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Gives [view] a new, empty list of [count] slots. */
        @JvmStatic
        fun resetSlots(view: TopStripView, count: Int) {
            // maxStripItems is not updated here, though both edit-mode loops run up to it.
            view.setRecycleView(count)
        }
    }
}
