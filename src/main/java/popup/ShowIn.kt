package popup

import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.BaseDialogLayout

/** Shows a dialog in [container], locking the views under it when [lockOtherViews] is set. */
fun BaseDialogLayout.showIn(container: ConstraintLayout, lockOtherViews: Boolean) =
    showIn(container, lockOtherViews, false, null)
