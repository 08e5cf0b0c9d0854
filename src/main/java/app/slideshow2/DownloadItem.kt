package app.slideshow2

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bravovik.remoteforsamsung.R
import app.databinding.ItemTrackBinding as LayMediaItemPdfBinding
import app.touch.TouchListener

import com.bumptech.glide.Glide

/**
 * View-item control that contain download action and download image
 */
class DownloadItem(context: Context)
    : ConstraintLayout(context){
    /**
     * Called after the view has switched to the new state, never before.
     */
    var onActionClick: ((DownloadItem, DownloadState) -> Unit)? = null
    lateinit var onStopDownloadClick: TouchListener
    lateinit var binding: LayMediaItemPdfBinding

    /**
     * Re-applies the action stored in the image tag and reports it to [onActionClick]
     */
    fun syncWithTag() {
        // A missing or non-Int tag, or a value fromValue does not know, leaves the view unchanged
        // and reports nothing.
        val actionId = binding.actionImage.tag as? Int ?: return
        val state = DownloadState.fromValue(actionId) ?: return
        when (state) {
            DownloadState.DOWNLOAD -> {
                applyAction(DownloadState.DOWNLOAD)
            }
            DownloadState.PAUSE -> {
                applyAction(DownloadState.PAUSE)
            }
            DownloadState.PLAY -> {
                applyAction(DownloadState.PLAY)
            }
            DownloadState.CANCEL_DOWNLOAD -> {
                applyAction(DownloadState.CANCEL_DOWNLOAD)
            }
        }
        onActionClick?.invoke(this, state)
    }


    /**
     * Shows specific image in the control
     * @param res Resource Id
     */
    fun showImage(res: Int) {
        binding.actionSwitcher.displayedChild = 1
        Glide.with(binding.actionImage)
            .load(res)
            .into(binding.actionImage)
    }


    /**
     * Read back from the tag written by applyAction; the setter does nothing, so the tag is the
     * only way to change this value.
     */
    var currAction: DownloadState?
        get() {
            val id = binding.actionImage.tag as? Int ?: return null
            return DownloadState.fromValue(id)
        }
        set(value) {}

    fun applyAction(action: DownloadState) {
        // The tag is written first so currAction and syncWithTag can recover the action later.
        binding.actionImage.tag = action.value
        when (action) {
            // Child 0 is shown only for DOWNLOAD; every other action switches to child 1 through
            // showImage.
            DownloadState.DOWNLOAD -> binding.actionSwitcher.displayedChild = 0
            DownloadState.PAUSE -> showImage(R.drawable.ico_media_pdf_download)
            DownloadState.PLAY -> showImage(R.drawable.ico_media_pdf_download_clear)
            DownloadState.CANCEL_DOWNLOAD -> showImage(R.drawable.ico_media_pdf_clear)
        }
    }

    /** Shows [state] on the action button. */
    fun setState(state: DownloadState) = applyAction(state)

    /** A tap on the row or its action button: runs the action the button shows. */
    fun handleClick() = syncWithTag()

    fun setProgressVisible(`is`: Boolean) {
        // INVISIBLE rather than GONE, so the progress view keeps its space in the layout.
        binding.progress.visibility = if (`is`) View.VISIBLE else View.INVISIBLE
    }
}
