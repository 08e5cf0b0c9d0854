/*
 * Binds the top bar from a view that already holds its children. There is no inflate, only bind,
 * which finds each child by id with findViewById and stores sixteen of them beside the given view.
 * Five extra getters give second names to three of those fields.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/**
 * Binding of top_bar (merged into the TopBarView). The floating lists anchor to the features
 * container (barView, titlesView) and to the actions container (recyclerView).
 */
class TopBarBinding(
    private val rootView: View,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val tbvBackBtn: AppCompatImageView,
    @JvmField val tbvIcon: AppCompatImageView,
    @JvmField val contentContainer: LinearLayout,
    @JvmField val tbvFeatures: LinearLayout,
    @JvmField val titleTV: AppCompatTextView,
    @JvmField val featuresExpandIV: AppCompatImageView,
    @JvmField val tbvActions: LinearLayout,
    @JvmField val actionsIconIV: AppCompatImageView,
    @JvmField val actionsExpandIV: AppCompatImageView,
    @JvmField val tbvVoiceControlBtn: AppCompatImageView,
    @JvmField val tbvInfo: AppCompatImageView,
    @JvmField val tbvSettings: AppCompatImageView,
    @JvmField val doneBtn: AppCompatTextView,
    @JvmField val tvTopBarBottomText: AppCompatTextView,
    @JvmField val titlesRedDotIndicator: View,
) : ViewBinding {
    /**
     * getRoot returns the view passed to bind, uncast. rootLayout is a separate view, found by id
     * rootLayout.
     */
    override fun getRoot(): View = rootView

    /**
     * contentLayout returns rootLayout.
     */
    val contentLayout: ConstraintLayout get() = rootLayout
    /**
     * barView, titlesView and titlesLayout all return tbvFeatures, so the three names reach one
     * LinearLayout.
     */
    val barView: LinearLayout get() = tbvFeatures
    val titlesView: LinearLayout get() = tbvFeatures
    val titlesLayout: LinearLayout get() = tbvFeatures
    /**
     * recyclerView is the actions container tbvActions, typed LinearLayout.
     */
    val recyclerView: LinearLayout get() = tbvActions

    companion object {
        @JvmStatic
        fun bind(view: View) = TopBarBinding(
            view,
            view.findViewById(R.id.rootLayout),
            view.findViewById(R.id.tbvBackBtn),
            view.findViewById(R.id.tbvIcon),
            view.findViewById(R.id.contentContainer),
            view.findViewById(R.id.tbvFeatures),
            view.findViewById(R.id.titleTV),
            view.findViewById(R.id.featuresExpandIV),
            view.findViewById(R.id.tbvActions),
            view.findViewById(R.id.actionsIconIV),
            view.findViewById(R.id.actionsExpandIV),
            view.findViewById(R.id.tbvVoiceControlBtn),
            view.findViewById(R.id.tbvInfo),
            view.findViewById(R.id.tbvSettings),
            view.findViewById(R.id.doneBtn),
            view.findViewById(R.id.tvTopBarBottomText),
            view.findViewById(R.id.titlesRedDotIndicator),
        )
    }
}
