/*
 * Runs one of two strip view transitions, chosen by which constructor built it: owner before
 * parent opens the strip, and parent before owner closes it. Opening sizes the strip to the
 * parent's measured height, starts it offset by that height and animates its top to 0. Closing
 * detaches the strip, notifies listeners and hides the parent and the top bar content.
 */
package app.strip

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import constraints.animateConstraintSet
import constraints.clearConstraints
import constraints.connectConstraint
import app.topstrip.ui2.TouchPadListener as StripOwner
import app.ads2.MainActivity
import app.remote.core.RemoteCore
import app.topstrip.ui2.TouchPadListener as IdentifiedStripItemOwner

class ViewAnimationRunnable: Runnable {
    /**
     * 0 opens and any other value closes; only the constructors set it.
     */
    private val mode: Int
    private val parentView: ConstraintLayout
    private val owner: CollectionStripView

    constructor(owner: CollectionStripView, parent: ConstraintLayout) {
        this.owner = owner
        this.parentView = parent

        this.mode = 0
    }

    override fun run() {
        when (mode) {
            0 -> {
                val parent = this.parentView
                val view = this.owner

                // The parent's measured height is read here, so the parent must already be laid
                // out. The strip starts one full height below the parent's top.
                view.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    parent.measuredHeight
                )

                view.connectConstraint(
                    ConstraintSet.TOP,
                    parent,
                    ConstraintSet.TOP,
                    parent.measuredHeight
                )

                view.visibility = View.VISIBLE

                FirebaseCrashlytics.getInstance().log("SBV: animateMaximize() bank view")

                // Animates the top offset to 0 over 450, then calls maximizeCompletion.
                view.animateConstraintSet(
                    ConstraintSet.TOP,
                    ConstraintSet.TOP,
                    parent,
                    ConstraintSet.TOP, 0,
                    450,
                    view.maximizeCompletion
                )
            }

            else -> {
                val parent = this.parentView
                val view = this.owner

                parent.clearConstraints(view.mode)

                val callback = view.callback

                // Without a callback, only the constraints are cleared. A callback that is not a
                // RemoteCore makes the cast throw.
                if (callback != null) {
                    callback as RemoteCore

                    // The view is removed before closeListener runs.
                    parent.removeView(view)
                    view.closeListener?.invoke()

                    val owner = callback.owner as StripOwner?

                    if (owner != null) {
                        (owner as IdentifiedStripItemOwner).binding?.topStripView?.exitEditMode(true)
                    }

                    parent.visibility = View.GONE

                    val stripOwner = callback.owner as StripOwner?

                    if (stripOwner != null) {
                        val fragment = stripOwner as IdentifiedStripItemOwner
                        val castSession = fragment.castSession

                        // The top bar content is hidden, leaving this fragment out, only when a
                        // cast session exists.
                        if (castSession != null) {
                            (castSession as MainActivity).getUi().topBar?.animateContentVisibility(
                                visible = false,
                                excluding = fragment
                            )
                        }
                    }
                }
            }
        }
    }

    constructor(parentView: ConstraintLayout, owner: CollectionStripView) {
        this.parentView = parentView
        this.owner = owner

        mode = 1
    }
}
