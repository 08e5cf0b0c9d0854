package databinding

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The child view with [id], as view bindings look it up; a missing view fails with its
 * resource name.
 */
fun <T : View> View.requireView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
