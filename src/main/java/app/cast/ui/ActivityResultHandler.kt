/*
 * Stores a picker result on the cast fragment in the field matching kind. Kind 0 fills
 * galleryItems and kind 1 fills slideshowItems from a multi-pick parse. Any other kind fills
 * fileItems from a single-pick parse. Nothing is stored when the fragment has no context, and
 * onResume later consumes whichever field is set.
 */
package app.cast.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cast.media.MediaPicker

class ActivityResultHandler(
    private val fragment: CastFragment,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val ctx = fragment.context ?: return
                fragment.galleryItems = MediaPicker.parseMultiplePicks(ctx, result)
            }
            1 -> {
                val ctx = fragment.context ?: return
                fragment.slideshowItems = MediaPicker.parseMultiplePicks(ctx, result)
            }
            else -> {
                val ctx = fragment.context ?: return
                fragment.fileItems = MediaPicker.parseSinglePick(ctx, result)
            }
        }
    }
}
