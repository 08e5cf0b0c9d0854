package app.dragview;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Host of a draggable layout.
 */
public interface DragHost {

    /**
     * Returns the ConstraintLayout that holds the draggable layout.
     *
     * @return The parent ConstraintLayout.
     */
    ConstraintLayout getDraggableParent();

    /**
     * Asks the host to collapse the draggable layout; callers rely on the host to own the actual
     * state change.
     */
    default void collapse() { onDragDismiss(); }

    /**
     * Called when the user drags the layout down to nothing; the host closes it.
     */
    default void onDragDismiss() {
    }
}
