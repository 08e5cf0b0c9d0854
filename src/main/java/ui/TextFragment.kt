/*
 * Inflates a layout, checks that it has a linear layout and a text view, and wraps them in a
 * binding. It then fills the text view with a string resource. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.R

import databinding.CastFragmentBinding

class TextFragment : Fragment() {
    private var binding: CastFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558504, container, false)

        // id reported when a required view is missing
        var missingId = 2131362284
        // Views are checked in order, and missingId moves forward before each lookup, so the
        // exception names the first id that was not found.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362284) != null) {
            missingId = R.id.text_view
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_view)
            if (textView != null) {
                // The cast assumes the root is a ConstraintLayout. Any other root throws
                // ClassCastException, not the NullPointerException below.
                val root = view as ConstraintLayout
                binding = CastFragmentBinding(root, textView)
                textView.text = f.F(root.context, 2131886456)
                return binding!!.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the view tree after it is destroyed.
        binding = null
    }
}
