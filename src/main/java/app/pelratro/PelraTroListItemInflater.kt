/*
 * Builds a list-item binding with the shape of a generated inflate, taking an inflater, a parent
 * and an attach flag. It inflates external_tv_list_item_new and wraps the root with its
 * version_name text view.
 */
package app.pelratro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import app.databinding.PelraTroListItemNewBinding

object PelraTroListItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> PelraTroListItemNewBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        boolean: Boolean,
    ): PelraTroListItemNewBinding {
        val root = layoutInflater.inflate(
            R.layout.external_tv_list_item_new,
            viewGroup,
            false
        )
        // When the flag is true, the parent must be non-null, otherwise !! throws.
        if (boolean){
            viewGroup!!.addView(root)
        }
        val id = R.id.version_name
        ViewBindings.findChildViewById<AppCompatTextView>(root, id)?.let {
            return PelraTroListItemNewBinding(
                root as LinearLayoutCompat,
                it
            )
        }
        // Reached only when version_name is absent from the inflated root.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    }
}
