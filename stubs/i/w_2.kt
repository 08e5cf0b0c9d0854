// Stand-in for an obfuscated library drawable (used only by TargetUpdateListener's library branch).
package i

import android.graphics.drawable.Drawable

abstract class w_2 : Drawable() {
    var O: a? = null
    var v: w_2? = null
    lateinit var b_2: w_2

    abstract fun r(value: Any?)

    abstract fun a(): Any?
}
