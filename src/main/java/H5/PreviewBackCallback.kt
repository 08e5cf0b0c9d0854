package H5

import androidx.activity.OnBackPressedCallback

/** Back on the slideshow settings: closes the music list when open, else leaves the screen. */
class PreviewBackCallback(private val fragment: PreviewFragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val dialog = fragment.player.findDialog()
        // An open music list takes the back press first. The screen is popped only when no list is
        // shown.
        if (dialog != null) {
            dialog.dismiss(false)
        } else {
            fragment.activity?.supportFragmentManager?.popBackStack()
        }
    }
}
