/*
 * Turns this view into a drag handle that resizes a parent ConstraintLayout. While the finger
 * moves, the parent's height follows the finger's distance from the screen bottom. On release, the
 * height snaps to a value picked from a table of percentage ranges. The parent's starting height
 * is captured once, at first layout, and later read by onTouchEvent. A snap height of 0 collapses
 * the parent and then asks the callback to dismiss.
 */
package com.bravovik.remoteforsamsung.addtomodulesssss.views

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import display.DisplayInfo
import app.dragview.DragHost
import app.animation.animateHeight
import screen.ScreenUtils

class DragHandleView(context:Context, attrs:AttributeSet) : ConstraintLayout(context, attrs) {

    companion object{
        const val defaultValue:Int = 0
    }

    var callback:DragHost? = null
    /**
     * Maps ranges of the parent's height, as a percentage of screen height, to the height to snap
     * to: -1 restores the initial height and 0 dismisses. If it is still null at the first touch,
     * it becomes 0..100 mapped to the initial height.
     */
    var dragEndPercentageBank:HashMap<IntRange, Int>? = null
    private var parentY:Int = 0
    var initialParentHeight:Int = 0
    var handleDragEvent: ((Float, Boolean) -> Unit)? = null
    var minimumDrag:Float = -100.toFloat()
    private var initialLayoutPending:Boolean = true

    init{
        isClickable = true
        isFocusable = true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Runs only once, so the layouts caused by resizing the parent don't overwrite the
        // captured start values.
        if(initialLayoutPending){
            initialLayoutPending = false
            getDraggableParent()?.apply{
                parentY = y.toInt()
                initialParentHeight = (layoutParams?.height ?: defaultValue)
                println(parentY)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if(dragEndPercentageBank == null)
            dragEndPercentageBank = hashMapOf(IntRange(0, 100) to initialParentHeight)

        val y = event.y
        getDraggableParent()?.apply{

            when(event.action){
                MotionEvent.ACTION_MOVE -> {
                    val lp:ConstraintLayout.LayoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                    DisplayInfo.instance
                    // Example: with a screen height of 2000 and a touch at raw y 1500, 500 px lie
                    // below the finger.
                    val distanceFromBottom:Int = ScreenUtils.getScreenHeight() - event.rawY.toInt()

                    // the navigation bar size is the difference between the usable and the real display size
                    val hostContext = this@DragHandleView.context
                    val usableSize = Point()
                    (hostContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(usableSize)
                    val realSize = Point()
                    (hostContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(realSize)
                    val navigationBarSize = when {
                        usableSize.x < realSize.x -> Point(realSize.x - usableSize.x, usableSize.y)
                        usableSize.y < realSize.y -> Point(usableSize.x, realSize.y - usableSize.y)
                        else -> Point()
                    }

                    // Half the navigation bar is added: a 100 px bottom bar gives 50 + 500 = 550.
                    // A finger past the screen bottom gives a negative value, which is clamped to
                    // 0.
                    var offset = navigationBarSize.y / 2 + distanceFromBottom
                    println(offset)
                    offset = if(offset >= 0) offset else 0
                    lp.height = offset
                    this.layoutParams = lp
                    this.requestLayout()
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {

                    val currentHeight = this.layoutParams.height.toFloat()
                    DisplayInfo.instance
                    // Example: a height of 550 on a 2000 px screen gives 27.5, truncated to 27.
                    val currentPrecentage = ((currentHeight / ScreenUtils.getScreenHeight()) * 100).toInt()

                    var end: Int = parentY
                    // Example bank {0..30→0, 31..70→800, 71..100→-1}: 27% collapses, 50% snaps to
                    // 800 and 85% restores the initial height.
                    dragEndPercentageBank?.let { bank ->
                        val sortedSet = bank.keys.sortedBy { it.first }
                        val minRange = sortedSet.firstOrNull() ?: IntRange.EMPTY
                        val maxRange = sortedSet.lastOrNull() ?: IntRange.EMPTY

                        // below the lowest range takes the lowest, above the highest takes the highest
                        val currentEndPercentage = when {
                            currentPrecentage < minRange.first -> minRange
                            currentPrecentage > maxRange.last -> maxRange
                            else -> bank.keys.firstOrNull { range -> currentPrecentage in range.first..range.last }
                                ?: sortedSet.lastOrNull { range -> range.first <= currentPrecentage } ?: IntRange.EMPTY
                        }
                        // A percentage in a gap between ranges takes the nearest range below it.
                        end = bank[currentEndPercentage]!!
                    }

                    if(end == -1)
                        end = initialParentHeight

                    // Closing when the end height is 0
                    if(end != 0) {
                        this.animateHeight(end, 200)
                    }else{
                        // Shrinks the parent to 0 and passes a block that calls onDragDismiss on
                        // the callback.
                        getDraggableParent()?.animateHeight(0, 250) { callback?.onDragDismiss() }
                    }
                }
            }
        }
        // Every event is consumed, so MOVE and UP keep arriving after DOWN, even when no parent is
        // found.
        return true
    }

    /**
     * The callback's parent wins; otherwise the direct parent is used if it is a ConstraintLayout,
     * else null, and touches then resize nothing.
     */
    fun getDraggableParent():ConstraintLayout?{
        return (callback?.getDraggableParent()) ?: (parent as? ConstraintLayout)
    }
}
