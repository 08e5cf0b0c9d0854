// Stand-in for an obfuscated arc-progress view (its library is not identified; only MultiAnimatorUpdater's library branch uses it).
package Z1

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

abstract class d(context: Context) : View(context) {
    val s: MutableList<ArcDrawable> = ArrayList()
}

abstract class ArcDrawable : Drawable() {
    var T: Float = 0f
    var R: Float = 0f
    var S: Float = 0f
    var U: Float = 0f
}
