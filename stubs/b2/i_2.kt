// Stand-in for Material's obfuscated dropdown end-icon delegate (library internal, not public).
package b2

import android.view.View

abstract class i_2 {
    lateinit var d_2: View
    lateinit var h: android.widget.AutoCompleteTextView
    var m: Boolean = false

    abstract fun t(showing: Boolean)

    abstract fun u()
}
