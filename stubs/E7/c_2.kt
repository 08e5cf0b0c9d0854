// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package E7

import android.graphics.Point
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager

interface c_2 {
    fun resolveIndex(i: Int, i2: Int): Int
    fun shiftPosition(i: Int, i2: Int, point: Point)
    fun isVisible(point: Point, i: Int, i2: Int, i3: Int, i4: Int): Boolean
    fun getExtraSpace(i: Int): Int
    fun mapIndex(i: Int, i2: Int): Int
    fun computeDistance(point: Point, f: Float, f2: Float): Float
    fun computeOffset(i: Int, i2: Int): Int
    fun identity(i: Int): Int
    fun offsetChildren(i: Int, rVar: r_2)
    fun canScroll(discreteScrollLayoutManager: DiscreteScrollLayoutManager): Boolean
    fun subtractOffset(point: Point, i: Int, point2: Point)
}
