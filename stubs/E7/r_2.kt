// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package E7

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** DiscreteScrollView's view of the layout manager's children. */
class r_2(layoutManager: RecyclerView.LayoutManager) {
    @JvmField
    val a = Children(layoutManager)

    class Children(private val layoutManager: RecyclerView.LayoutManager) {
        val childCount: Int get() = layoutManager.childCount

        fun getChildAt(index: Int): View = layoutManager.getChildAt(index)!!

        fun offsetChildrenHorizontal(dx: Int) = layoutManager.offsetChildrenHorizontal(dx)

        fun offsetChildrenVertical(dy: Int) = layoutManager.offsetChildrenVertical(dy)
    }
}
