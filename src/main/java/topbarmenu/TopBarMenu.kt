package topbarmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.topbar.items.ActionsItemInflater
import app.topbar.items.TopBarItemAdapter
import databinding.TopBarBinding
import databinding.TopBarItemBinding

/** Makes the rows of the top bar's floating lists. */
object TopBarRowFactory : (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewBinding =
        ActionsItemInflater.invoke(inflater, parent, attach) as TopBarItemBinding
}

/** The arrows of the top bar's floating lists. */
object FloatingListHelper {
    @JvmStatic
    fun rotateExpandIcon(view: View) = TopBarItemAdapter.rotateArrow(view)

    @JvmStatic
    fun setExpanded(binding: TopBarBinding, collapseLayout: Boolean, animate: Boolean) =
        TopBarItemAdapter.setExpandIcon(binding, collapseLayout, animate)
}
