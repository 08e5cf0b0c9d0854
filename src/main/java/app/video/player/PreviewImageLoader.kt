package app.video.player

import databinding.ControllerVolumeBinding

/**
 * Shows the image loaded for the selected item in the preview; [kind] 0 is a photo, 1 a video's
 * frame. A failed load (null) leaves the preview as it was.
 */
class PreviewImageLoader(
    private val fragment: MediaPreviewFragment,
    private val binding: ControllerVolumeBinding,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(image: Any?): Any? {
        // A result arriving after the fragment's binding changed is dropped, so it never draws
        // into a replaced view.
        if (image != null && fragment.binding === binding) {
            MediaPreviewFragment.loadPreview(fragment, binding.previewIv, image)
        }
        return Unit
    }
}
