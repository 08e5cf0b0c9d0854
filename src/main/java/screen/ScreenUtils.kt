/*
 * Gives the screen height in pixels as DisplayInfo reports it.
 */
package screen

import display.DisplayInfo

object ScreenUtils {
    fun getScreenHeight(): Int = DisplayInfo.screenHeightPx()
}
