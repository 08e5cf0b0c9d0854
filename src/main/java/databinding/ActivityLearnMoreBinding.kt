/*
 * Gives typed access to the learn-more screen's toolbar, tab strip, pager, content area and top
 * banner slot. inflate creates the view tree and passes its root to bind. bind casts the root to
 * ConstraintLayout and resolves each child through requireView, so a missing id fails at bind time
 * with its resource name.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.bravovik.remoteforsamsung.R
import com.flyco.tablayout.SegmentTabLayout

/**
 * View binding of layout activity_learn_more.
 */
class ActivityLearnMoreBinding(
    private val rootView: ConstraintLayout,
    val adViewTop: FrameLayout,
    val contentLayout: ConstraintLayout,
    val pager: ViewPager2,
    val tabLayout: SegmentTabLayout,
    val toolbar: Toolbar
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLearnMoreBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityLearnMoreBinding {
            // Inflated with attach false so that the root, not the parent, is returned; attaching
            // happens next, only if asked and a parent exists.
            val view = inflater.inflate(R.layout.activity_learn_more, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root cast is the first argument, so a wrong root type fails with ClassCastException
         * before any child lookup runs.
         */
        @JvmStatic
        fun bind(view: View): ActivityLearnMoreBinding = ActivityLearnMoreBinding(
            view as ConstraintLayout,
            view.requireView(R.id.adViewTop),
            view.requireView(R.id.contentLayout),
            view.requireView(R.id.pager),
            view.requireView(R.id.tabLayout),
            view.requireView(R.id.toolbar)
        )
    }
}
