package device.details

import app.dialog.PostLayoutTask

/**
 * Runs a dialog's follow-up step once an animation ended. Kind 1: the step that completes the
 * showing of a dialog.
 */
class CompletionRunnable(private val task: PostLayoutTask?, private val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 1, or a null task, does nothing.
        when (kind) {
            1 -> task?.run()
        }
    }
}
