/*
 * Opens the picker for one of the cast screen's three buttons, chosen by kind. Kind 0 opens a
 * document picker, kind 1 a gallery pick intent, and any other kind an image chooser. Each branch
 * does nothing if the fragment's clickBlocked is already set; otherwise it sets it, so repeated
 * taps launch once until onResume clears it. It then passes false for that button's red-dot key
 * and launches the matching launcher, whose result comes back through ActivityResultHandler.
 */
package app.cast.ui

import android.content.Intent
import android.view.View
import app.cast.media.MediaPicker
import app.util.action.UnaryAction
import com.bumptech.glide.f

class CastButtonClickListener(
    private val fragment: CastFragment,
    private val kind: Int,
) : UnaryAction {
    override fun invoke(v: Any?): Any {
        val view = v as View
        when (kind) {
            0 -> {
                if (!fragment.clickBlocked) {
                    fragment.clickBlocked = true
                    // The key is the one onCreateView reads to decide this button's red-dot
                    // visibility.
                    f.z().g("red_dot_cast_file_button", false)
                    view.context
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    // The catch-all type is narrowed by the EXTRA_MIME_TYPES list below to PDF,
                    // Word, Excel and plain-text files.
                    intent.type = "*/*"
                    val mimeTypes = arrayOf(
                        "application/pdf",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-excel",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "text/plain",
                    )
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    fragment.fileLauncher.launch(intent)
                }
            }
            1 -> {
                if (!fragment.clickBlocked) {
                    fragment.clickBlocked = true
                    f.z().g("red_dot_cast_gallery_button", false)
                    val ctx = view.context
                    val intent = MediaPicker.createPickIntent(ctx, 2131886171)
                    fragment.galleryLauncher.launch(intent)
                }
            }
            else -> {
                if (!fragment.clickBlocked) {
                    fragment.clickBlocked = true
                    f.z().g("red_dot_cast_slideshow_button", false)
                    val ctx = view.context
                    val mimeTypes = arrayOf("image/*")
                    val getContentIntent = Intent(Intent.ACTION_PICK).apply {
                        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        type = mimeTypes[0]
                    }
                    val chooserIntent = Intent.createChooser(getContentIntent, ctx.getString(2131886772))
                    fragment.slideshowLauncher.launch(chooserIntent)
                }
            }
        }
        return Unit
    }
}
