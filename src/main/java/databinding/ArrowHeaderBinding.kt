/*
 * Wraps the section_device layout, whose root is a LinearLayoutCompat holding one settings row.
 * bind finds that row by id device_row among the root's descendants and throws a
 * NullPointerException naming the id when it is absent. Only then does it cast the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.viewsused.settings.SettingsListItemArrow

/** Binding of layout section_device. */
class ArrowHeaderBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val arrow: SettingsListItemArrow
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ArrowHeaderBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ArrowHeaderBinding {
            // Inflated unattached; the parent gets the root only when attachToParent is true and
            // parent is non-null.
            val root = inflater.inflate(R.layout.section_device, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ArrowHeaderBinding {
            // The row is typed SettingsListItemArrow; the field name arrow refers to this whole
            // row.
            val arrow = ViewBindings.findChildViewById<SettingsListItemArrow>(rootView, R.id.device_row)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.device_row))
            return ArrowHeaderBinding(rootView as LinearLayoutCompat, arrow)
        }
    }
}
