package app.dialogs

import android.content.Context

/**
 * Base of the centred, fading in-layout dialogs (confirmation, OK, progress): an
 * [AnimatedDialogLayout] whose entry animation subclasses may replace through [show].
 */
abstract class BaseDialogView(context: Context) : AnimatedDialogLayout(context) {

    /** Animates the dialog in, then runs [runnable]. */
    open fun show(runnable: Runnable) = super.animateIn(runnable)

    /**
     * show calls super.animateIn, not this override, so the two do not recurse. A null runnable
     * becomes a no-op.
     */
    override fun animateIn(runnable: Runnable?) = show(runnable ?: Runnable { })
}
