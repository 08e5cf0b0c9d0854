/*
 * Binds the views of layout section_radio_new. inflate builds the view tree and passes its root to
 * bind, which finds the radio group and its three mode buttons by id and wraps them with the root.
 * Callers either inflate a new tree or bind one they already hold, and every lookup must succeed
 * or no binding is made.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bravovik.remoteforsamsung.R

/** Binding of layout section_radio_new. */
class RadioGroupBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val group: RadioGroup,
    @JvmField val systemModeButton: AppCompatRadioButton,
    @JvmField val lightModeButton: AppCompatRadioButton,
    @JvmField val darkModeButton: AppCompatRadioButton
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RadioGroupBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RadioGroupBinding {
            // attachToRoot stays false even when attaching, because inflating with true returns
            // the parent instead of the new root, and bind would then search and cast the wrong
            // view. The parent still supplies layout params.
            val root = inflater.inflate(R.layout.section_radio_new, parent, false)
            // A null parent with attachToParent true skips the add, so the binding comes back but
            // its root stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RadioGroupBinding {
            val group = ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.group)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.group))
            val systemModeButton = ViewBindings.findChildViewById<AppCompatRadioButton>(rootView, R.id.item_settings_apperance_item_model_system_rb)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.item_settings_apperance_item_model_system_rb))
            val lightModeButton = ViewBindings.findChildViewById<AppCompatRadioButton>(rootView, R.id.item_settings_apperance_item_model_light_rb)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.item_settings_apperance_item_model_light_rb))
            val darkModeButton = ViewBindings.findChildViewById<AppCompatRadioButton>(rootView, R.id.item_settings_apperance_item_model_night_rb)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.item_settings_apperance_item_model_night_rb))
            // The cast runs only after all lookups, so a missing child is reported before a root
            // that is not a LinearLayoutCompat.
            return RadioGroupBinding(rootView as LinearLayoutCompat, group, systemModeButton, lightModeButton, darkModeButton)
        }
    }
}
