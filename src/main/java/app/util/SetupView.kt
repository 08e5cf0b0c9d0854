package app.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View

/**
 * Readies a screen's root view: with [lockOrientation] the activity keeps its current
 * orientation; [torchInvisible] runs once the view has been laid out.
 */
fun View.setupView(lockOrientation: Boolean, torchInvisible: () -> Any?) {
    if (lockOrientation) {
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }
    // Posting delays torchInvisible until the queued layout pass has run.
    post { torchInvisible() }
}
