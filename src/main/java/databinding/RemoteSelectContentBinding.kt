/*
 * Wraps layout remote_select_content. inflate creates the tree, and bind casts its root to
 * ConstraintLayout and fetches the scroller, the circle indicator and the text view through
 * requireView by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.yarolegovich.discretescrollview.DiscreteScrollView
import me.relex.circleindicator.CircleIndicator2

/**
 * View binding of layout remote_select_content.
 */
class RemoteSelectContentBinding(
    private val rootView: ConstraintLayout,
    val contentView: DiscreteScrollView,
    val innerContent: CircleIndicator2,
    val actionView: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RemoteSelectContentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RemoteSelectContentBinding {
            // The inflater is told not to attach, so it returns this layout's own root for bind,
            // and any attaching is done by hand on the next line.
            val view = inflater.inflate(R.layout.remote_select_content, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): RemoteSelectContentBinding = RemoteSelectContentBinding(
            view as ConstraintLayout,
            view.requireView(R.id.remotesRV),
            view.requireView(R.id.scrollIndicator),
            view.requireView(R.id.tvQuestionMark)
        )
    }
}
