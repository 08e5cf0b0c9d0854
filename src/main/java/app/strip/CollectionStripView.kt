/*
 * Hosts the bank strip. init inflates the strip layout into this view, stops with the resource
 * name of the first missing required view, and then wires a touch listener on the end fade and a
 * scroll listener on the item list. The scroll listener keeps currRVYScroll up to date, and
 * StripActionFunction branch 0 reads it after a tapped bank key is copied into the top strip.
 * minimize2 and onAttachedToWindow both act only when the parent is a ConstraintLayout, and both
 * hand it a ViewAnimationRunnable.
 */
package app.strip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.animation.animateHeight
import app.databinding.StripBinding
import app.topstrip.ui.StripItemGroup
import app.strip.BankTouchListener as TouchPadListener
import app.remote.core.RemoteCore as CollectionDelegate
import app.remote.core.RemoteCore as CollectionCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.R

class CollectionStripView(context: Context) : ConstraintLayout(context), CollectionView {
    // LAYOUT AND VIEWS
    val binding: StripBinding
    lateinit var listAdapter: TopStripListAdapter
    val scrollListener: StripScrollListener
    var maximizeCompletion: Runnable? = null

    /** Runs when the bank has been folded away and taken off the page. */
    var closeListener: (() -> Any?)? = null


    // HELPERS / LISTENERS
    val itemClickHandler = Handler(Looper.getMainLooper())

    // MISC
    var collectionDelegate: CollectionDelegate? = null
    /**
     * Looked up by a tapped item's itemId in StripActionFunction branch 0; when an id has no
     * entry, the bank list is not refreshed.
     */
    var idToGroupMap: HashMap<String, StripItemGroup> = HashMap()
    var callback: CollectionCallback? = null

    // MOD
    var mode = 0
    /**
     * Running sum of vertical scroll deltas in pixels, added to by StripScrollListener, and used
     * by branch 0 to scroll the list back after a refresh.
     */
    var currRVYScroll = 0

    init {
        val root = View.inflate(context, R.layout.strip, this)
        val endFade = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.endFade)
        val itemsRV = ViewBindings.findChildViewById<RecyclerView>(root, R.id.itemsRV)

        // the first required view missing from the layout, 0 when all are present
        val missingId = when {
            endFade == null -> R.id.endFade
            itemsRV == null -> R.id.itemsRV
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.subtitleTV) == null -> R.id.subtitleTV
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleTV) == null -> R.id.titleTV
            else -> 0
        }
        // Repeating the null checks of endFade and itemsRV lets the compiler treat both as
        // non-null when StripBinding is built below.
        if (endFade == null || itemsRV == null || missingId != 0) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        val binding1 = StripBinding(root, endFade, itemsRV)
        binding = binding1
        // Built after binding is assigned so the listener receives a fully initialised view.
        scrollListener = StripScrollListener(this)

        binding1.run {
            endFade.setOnTouchListener(TouchPadListener(this@CollectionStripView, mode = 1))
            itemsRV.addOnScrollListener(scrollListener)
        }


    }

    fun minimize2() {
        // If the parent is not a ConstraintLayout, nothing is animated and nothing is logged.
        val parent = parent as? ConstraintLayout ?: return

        FirebaseCrashlytics.getInstance().log("SBV: minimize() bank view")
        // Animates against the parent's top with the parent's measured height over 250 ms; the
        // runnable gets (parent, this), the reverse of the order used in onAttachedToWindow.
        this@CollectionStripView.animateHeight(
            ConstraintSet.TOP,
            ConstraintSet.TOP,
            parent,
            ConstraintSet.TOP,
            parent.measuredHeight,
            250L,
            ViewAnimationRunnable(parent, this@CollectionStripView)
        )


    }

    /**
     * ATTACHMENT
     */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parent = this.parent as? ConstraintLayout
        // post queues the runnable to run on the UI thread after this attach call returns; with no
        // ConstraintLayout parent, nothing is queued.
        parent?.post(
            ViewAnimationRunnable(this, parent)
        )

    }

    val recycleView: RecyclerView
        get() = binding.itemsRV

    /** Folds the key bank away. */
    fun close() = minimize2()

    /** A key of the bank was tapped: it fills the first empty slot of the strip. */
    fun onItemClick(item: app.topstrip.ui.BaseStripItem, position: Int) {
        // Each tap builds a new function object with id 0, whose branch requires this view as
        // receiver.
        StripActionFunction<app.topstrip.ui.BaseStripItem, Int, Unit>(0, this).invoke(item, position)
    }


}
