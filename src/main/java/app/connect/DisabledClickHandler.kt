/*
 * Click listener that ignores every click and only logs.
 */
package app.connect

import android.view.View

object DisabledClickHandler : Function1<View, Unit> {
    override fun invoke(view: View) {
        println("Currently disabled!")
    }
}
