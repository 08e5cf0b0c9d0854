/*
 * Counts how many strip items fit across the parent and passes that number to completion.
 */
package app.strip

import android.view.ViewGroup
import com.bravovik.remoteforsamsung.R
import kotlin.math.floor

internal class WidthCalculationRunnable(private val parent: ViewGroup,
                                        private val view: CollectionStripView,
                                        private val spacing: Float,
                                        private val completion: (Int) -> Unit): Runnable {
    override fun run() {
        val fullWidth = parent.measuredWidth
        val itemWidth = view.resources.getDimension(R.dimen.script_icon_width)

        // With width 1000, item width 100 and spacing 10: 10 slots, then (1000 - 90) / 100 = 9.1,
        // floored to 9.
        val count = fullWidth / itemWidth

        // Number of items that fit once the spacing between them is taken off
        completion.invoke(floor((count * itemWidth - (count - 1) * spacing) / itemWidth).toInt())
    }
}
