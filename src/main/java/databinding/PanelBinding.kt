/*
 * Wraps a panel layout tree, keeping its root as a plain View with no cast, along with the view
 * whose id is panel.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of layout/panel.xml. */
class PanelBinding private constructor(private val rootView: View, @JvmField val panel: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PanelBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PanelBinding {
            val root = inflater.inflate(R.layout.panel, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * findViewById checks the root first, so panel is the root itself when the root carries
         * that id.
         */
        @JvmStatic
        fun bind(view: View): PanelBinding = PanelBinding(view, view.findViewById(R.id.panel))
    }
}
