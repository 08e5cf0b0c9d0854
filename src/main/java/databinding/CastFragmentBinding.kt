/*
 * Wraps the text_fragment layout, a ConstraintLayout root holding one text view. bind casts the
 * root and requires the view with id text_view, failing with that id's resource name if it is
 * missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/**
 * View binding of layout text_fragment.
 */
class CastFragmentBinding(
    private val rootView: ConstraintLayout,
    val textView: AppCompatTextView
) : ViewBinding {

    /**
     * Returns the root given to bind, which also holds textView.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CastFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CastFragmentBinding {
            // Inflated unattached; addView runs only on request and with a non-null parent.
            val view = inflater.inflate(R.layout.text_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): CastFragmentBinding = CastFragmentBinding(
            view as ConstraintLayout,
            view.requireView(R.id.text_view)
        )
    }
}
