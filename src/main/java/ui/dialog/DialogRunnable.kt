package ui.dialog

import databinding.OkDialogBinding

import android.view.View

import animations.ViewAnimations

/**
 * Kind 0 animates the dialog out and then runs kind 1, which shows the ok button in place of the
 * image and animates the dialog back in.
 */
class DialogRunnable(val owner: OkDialogView, val kind: Int) : Runnable {

    /**
     * Kind 0 is posted by OkDialogView.show; it chains kind 1 as the end action of animateOut, so
     * the content swap happens while the dialog is hidden.
     */
    override fun run() {
        when (kind) {
            0 -> {
                with(owner.binding as OkDialogBinding) {
                    ViewAnimations.animateOut(root, 0L, DialogRunnable(owner, 1), 0, 5)
                }
            }
            else -> {
                with(owner.binding as OkDialogBinding) {
                    // Replaces the title text before the ok button appears.
                    com.bumptech.glide.e_2.a(titleTV, 2131886286, null, null, 0, 0, 0, 126)
                    okButton.visibility = View.VISIBLE
                    icon.visibility = View.GONE
                    // Fades the changed content back in.
                    ViewAnimations.animateIn(15, 0L, root, null)
                }
            }
        }
    }
}
