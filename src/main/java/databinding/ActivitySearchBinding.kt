/*
 * Gives typed access to the device search screen: a scroll view holding a list of saved devices
 * and a list of found devices, a loading spinner, an empty-state block, a manual-entry row, touch
 * and help views and a banner slot. The private constructor leaves inflate and bind as the only
 * factories. bind resolves every view by id with findViewById under a ConstraintLayout root. The
 * fields are @JvmField, so Java code reads them directly.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of layout activity_search: the search screen with the available and saved devices. */
class ActivitySearchBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val remoteCategoryTv: TextView,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val topTitleTV: TextView,
    @JvmField val myDevicesTv: TextView,
    @JvmField val myDevicesRV: RecyclerView,
    @JvmField val loadingIndicator: ProgressBar,
    @JvmField val availableDevicesRV: RecyclerView,
    @JvmField val noDevicesContainer: LinearLayout,
    @JvmField val noDevicesTv: TextView,
    @JvmField val infoTouchView: ImageView,
    @JvmField val manualDeviceContainerView: LinearLayout,
    @JvmField val scrollTouchView: View,
    @JvmField val helpBtn: ImageView,
    @JvmField val adsContainer: FrameLayout,
) : ViewBinding {
    /**
     * Returns the root given to bind, which is the view a caller attaches or sets as content.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySearchBinding = inflate(inflater, null, false)

        /**
         * Inflates unattached, then in also adds the root to parent only if attachToParent is true
         * and parent is non-null, and finally binds. The view is already in the parent when bind
         * runs, which does not change the lookups, since they start at the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivitySearchBinding =
            bind(inflater.inflate(R.layout.activity_search, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * scrollTouchView is typed as a plain View, so any view class with that id fits. Each
         * other field must receive a view of its declared widget type, or the argument cast fails.
         */
        @JvmStatic
        fun bind(view: View): ActivitySearchBinding = ActivitySearchBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.remoteCategoryTv),
            view.findViewById(R.id.scrollView),
            view.findViewById(R.id.topTitleTV),
            view.findViewById(R.id.myDevicesTv),
            view.findViewById(R.id.myDevicesRV),
            view.findViewById(R.id.loadingIndicator),
            view.findViewById(R.id.availableDevicesRV),
            view.findViewById(R.id.noDevicesContainer),
            view.findViewById(R.id.noDevicesTv),
            view.findViewById(R.id.infoTouchView),
            view.findViewById(R.id.manualDeviceContainerView),
            view.findViewById(R.id.scrollTouchView),
            view.findViewById(R.id.helpBtn),
            view.findViewById(R.id.adsContainer),
        )
    }
}
