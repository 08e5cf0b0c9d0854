/*
 * Lays out a RecyclerView's items in a line and resizes each visible child after every layout pass
 * and every horizontal scroll, based on how far the child's center is from the view's middle.
 * Smooth scrolls to a position go through CenterSmoothScroller.
 */
package com.bravovik.remoteforsamsung.addtomodulesssss.views.dialogs.bottom.horizontalchoice

import scroller.CenterSmoothScroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PickerLayoutManager protected constructor() : LinearLayoutManager(null) {

    private var ss2 = 2F
    /**
     * The fraction a child shrinks by once its center is d1 or more away from the middle; at 0,
     * every child keeps scale 1.
     */
    private var mScaleDownBy1 = 0F

    fun scaleChildren() {
        val middleOfScreen = width / ss2
        val d1 = mScaleDownBy1 * middleOfScreen
        val childCount: Int = childCount
        for (i in 0 until childCount) {
            val  childView = getChildAt(i)
            if(childView != null) {
                val childMiddle = ((getDecoratedLeft(childView)  + getDecoratedRight(childView))) / 2f
                val d2 = Math.min(d1, Math.abs(middleOfScreen - childMiddle))
                // Example: width 1000 and mScaleDownBy1 0.5 give middle 500 and d1 250; a child
                // centered at 400 has d2 100, so its scale is 1 - 0.5*100/250 = 0.8. Because d2 is
                // capped at d1, the scale never drops below 0.5.
                val scale = if (d1 == 0F) 1F else 1 + -1 * mScaleDownBy1 * d2 / d1
                childView.scaleX = scale
                childView.scaleY = scale
            }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return if (orientation == HORIZONTAL) {
            val scrolled: Int = super.scrollHorizontallyBy(dx, recycler, state)
            // Rescaling runs after super, so it uses the children's new positions.
            scaleChildren()
            scrolled
        } else {
            0
        }
    }


    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

}
