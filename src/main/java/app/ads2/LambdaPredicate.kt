/*
 * Provides two shared function objects picked by kind. isDialog tests whether a value is a
 * DialogView and filters the dialog container's children. printDone casts its argument to Boolean,
 * prints a line and returns Unit.
 */
package app.ads2

import app.dialog.BaseDialogLayout as DialogView

class LambdaPredicate(private val kind: Int) : (Any?) -> Any {
    companion object {
        val isDialog = LambdaPredicate(0)
        val printDone = LambdaPredicate(1)
    }

    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                // Returns a Boolean boxed as Any, which is why callers cast this function to
                // (View) -> Boolean.
                return p1 is DialogView
            }
            else -> {
                (p1 as Boolean).apply { println("done!") }
                return Unit
            }
        }
    }

}
