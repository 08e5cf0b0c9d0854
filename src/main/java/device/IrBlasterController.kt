package device

import android.content.Context
import kotlin.math.roundToInt

/**
 * Size conversions for the ad views.
 */
object IrBlasterController {
    /** [dp] density-independent pixels in pixels on this screen. */
    @JvmStatic
    fun toPixels(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
