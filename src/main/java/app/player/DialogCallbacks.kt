/*
 * Holds the track list's adapter and a link back to its PlayerController, and answers drag and
 * choice-dialog callbacks: collapse does nothing, no draggable parent is offered, and closing or
 * cancelling both run the dialog's background-tap handling.
 */
package app.player

import androidx.constraintlayout.widget.ConstraintLayout
import app.dragview.DragHost
import app.slideshow.music.RecyclerAdapter
import ui.dialog.choice.ChoiceCallback
import ui.dialog.choice.CustomChoiceListDialogView

class DialogCallbacks : DragHost, ChoiceCallback {
    var owner: PlayerController? = null
    override fun collapse() {

    }

    /**
     * Must be set before scroller is read; PlayerController assigns it when it creates this
     * object.
     */
    lateinit var adapter: RecyclerAdapter

    /** The adapter, which pauses and resumes the playing row with the playback. */
    val scroller: RecyclerAdapter
        get() = adapter

    override fun getDraggableParent(): ConstraintLayout? = null

    override fun onClosed(view: CustomChoiceListDialogView) {
        view.onBackgroundTap()
    }

    override fun onCancelled(view: CustomChoiceListDialogView) {
        view.onBackgroundTap()
    }
}
