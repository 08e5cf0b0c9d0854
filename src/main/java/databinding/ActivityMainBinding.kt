package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView
import com.bravovik.remoteforsamsung.topbar.TopBarView

/**
 * Binding of activity_main, the main screen: the top bar, the nav host of the pages, the banner
 * container and the floating list of the top bar. Dialogs are shown in the root, which its
 * callers also name content, contentLayout, parent, mainContainer and dialogContainer.
 */
class ActivityMainBinding(
    private val rootView: ConstraintLayout,
    @JvmField val topBar: TopBarView,
    @JvmField val fragmentContainerView: FragmentContainerView,
    @JvmField val adsContainer: FrameLayout,
    @JvmField val topBarRV: FloatingRecycleView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * Same view as topBar.
     */
    val topBarView: TopBarView get() = topBar
    /**
     * This and the five aliases below all return the root, so a view added through any of them
     * lands in the same ConstraintLayout. parent here is unrelated to inflate's parent argument.
     */
    val content: ConstraintLayout get() = rootView
    val contentLayout: ConstraintLayout get() = rootView
    val parent: ConstraintLayout get() = rootView
    val mainContainer: ConstraintLayout get() = rootView
    val dialogContainer: ConstraintLayout get() = rootView
    val container: ConstraintLayout get() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMainBinding {
            // Detached inflate; attaching is done below, so the root, not parent, is what gets
            // bound.
            val root = inflater.inflate(R.layout.activity_main, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * fragmentContainerView comes from id nav_host, not from an id of its own name. A missing
         * id gets no named error here.
         */
        @JvmStatic
        fun bind(view: View): ActivityMainBinding = ActivityMainBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.topBar),
            view.findViewById(R.id.nav_host),
            view.findViewById(R.id.adsContainer),
            view.findViewById(R.id.topBarRV),
        )
    }
}
