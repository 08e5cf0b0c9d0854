// Stand-in for Material's dropdown end-icon delegate (obfuscated internal), for library branches of DispatchRunnable and ClickDispatcher.
package b2

import android.widget.AutoCompleteTextView

open class d {
    @JvmField
    var i: AutoCompleteTextView? = null

    fun t(show: Boolean) {
    }

    open fun q() {
    }
}
