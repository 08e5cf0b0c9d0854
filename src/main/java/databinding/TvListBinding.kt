/*
 * Gives direct references to the views of the fragment_tv_list layout: the header, the power,
 * input, mute and volume controls, and the floating list. The companion inflates the layout
 * detached, adds the root to the parent only when asked, and hands the root to bind. bind looks up
 * every child once by id. Several getters are further names for fields that already exist, so one
 * view can be reached under more than one name.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView

/** Binding of fragment_tv_list, the external TV page: the TV list header, the power, input and mute keys, the volume bar and the floating TV list. */
class TvListBinding(
    private val rootView: ConstraintLayout,
    @JvmField val llListHeader: LinearLayout,
    @JvmField val tvIconIV: AppCompatImageView,
    @JvmField val tvTvName: AppCompatTextView,
    @JvmField val clTvListHeaderArrow: AppCompatImageView,
    @JvmField val powerLayout: LinearLayout,
    @JvmField val powerIV: AppCompatImageView,
    @JvmField val powerTV: AppCompatTextView,
    @JvmField val inputLayout: LinearLayout,
    @JvmField val inputIV: AppCompatImageView,
    @JvmField val inputTV: AppCompatTextView,
    @JvmField val muteLayout: LinearLayout,
    @JvmField val muteIV: AppCompatImageView,
    @JvmField val muteTV: AppCompatTextView,
    @JvmField val volumeLayout: LinearLayout,
    @JvmField val volDownIV: AppCompatImageView,
    @JvmField val volumeLabel: AppCompatTextView,
    @JvmField val volUpIV: AppCompatImageView,
    @JvmField val floatingRV: FloatingRecycleView,
) : ViewBinding {
    /**
     * The root is the ConstraintLayout that bind cast from the inflated view.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * selectedTVTV and statusText both return tvTvName, so text set through either name shows in
     * the same header label.
     */
    val selectedTVTV: AppCompatTextView get() = tvTvName

    /** The name of the chosen TV, which the page shows again when its list closes. */
    val statusText: AppCompatTextView get() = tvTvName
    /**
     * The arrow in the list header; expandListIV and clTvListHeaderArrow are the same view.
     */
    val expandListIV: AppCompatImageView get() = clTvListHeaderArrow
    /**
     * No type is written here, so the getter's type is inferred from floatingRV as
     * FloatingRecycleView.
     */
    val tvListRV get() = floatingRV

    /** The first of the views that are dimmed until a TV is picked. */
    val clTvList: AppCompatTextView get() = volumeLabel

    /**
     * Each of these factories builds the binding through bind, so every binding is made the same
     * way.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TvListBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TvListBinding {
            // Inflating with attachToRoot false makes inflate return the fragment_tv_list root,
            // not the parent.
            val root = inflater.inflate(R.layout.fragment_tv_list, parent, false)
            // With attachToParent true and a parent given, the root is added as the parent's last
            // child.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The ids are passed in constructor order, and each lookup must find its view. A null from
         * findViewById is rejected by the non-null constructor parameter with a
         * NullPointerException, and a root that is not a ConstraintLayout throws
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): TvListBinding = TvListBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.llListHeader),
            view.findViewById(R.id.tvIconIV),
            view.findViewById(R.id.tvTvName),
            view.findViewById(R.id.clTvListHeaderArrow),
            view.findViewById(R.id.powerLayout),
            view.findViewById(R.id.powerIV),
            view.findViewById(R.id.powerTV),
            view.findViewById(R.id.inputLayout),
            view.findViewById(R.id.inputIV),
            view.findViewById(R.id.inputTV),
            view.findViewById(R.id.muteLayout),
            view.findViewById(R.id.muteIV),
            view.findViewById(R.id.muteTV),
            view.findViewById(R.id.volumeLayout),
            view.findViewById(R.id.volDownIV),
            view.findViewById(R.id.volumeLabel),
            view.findViewById(R.id.volUpIV),
            view.findViewById(R.id.floatingRV),
        )
    }
}
