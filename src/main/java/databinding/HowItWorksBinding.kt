/*
 * Wraps the how_it_works tree: a text view, an InstructionalLinearLayout, a ConstraintLayout
 * container and an icon. inflate builds the tree, and bind looks each child up once, throwing with
 * the resource name when one is absent. Unlike most bindings here, the root is kept as a plain
 * View without a cast.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.InstructionalLinearLayout

/** Binding of layout how_it_works. */
class HowItWorksBinding(
    private val rootView: View,
    @JvmField val learnMoreSmartTopTV: AppCompatTextView,
    @JvmField val instructionalLinearLayout: InstructionalLinearLayout,
    @JvmField val containerLayout: ConstraintLayout,
    @JvmField val iconIV: AppCompatImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HowItWorksBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HowItWorksBinding {
            val root = inflater.inflate(R.layout.how_it_works, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): HowItWorksBinding {
            // findChildViewById searches the root's children and their subtrees but not the root
            // itself, and returns null when the root is not a ViewGroup. The elvis turns that null
            // into a NullPointerException whose message ends with the full resource name, such as
            // ...:id/learn_more_smart_top_tv.
            val learnMoreSmartTopTV = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.learn_more_smart_top_tv)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.learn_more_smart_top_tv))
            val instructionalLinearLayout = ViewBindings.findChildViewById<InstructionalLinearLayout>(rootView, R.id.instructional_linear_layout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.instructional_linear_layout))
            val containerLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.container_layout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.container_layout))
            val iconIV = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.icon_iv)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.icon_iv))
            // Reached only when all four lookups succeeded; the first missing id stops bind before
            // later ones are tried.
            return HowItWorksBinding(rootView, learnMoreSmartTopTV, instructionalLinearLayout, containerLayout, iconIV)
        }
    }
}
