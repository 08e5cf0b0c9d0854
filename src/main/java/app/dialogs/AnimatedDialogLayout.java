/*
 * Dialog layout that runs its enter and queued-action animations over 250 ms through
 * ViewAnimations. It sizes itself from a dimension resource that differs between landscape and
 * portrait, and prepareLayout resets that size.
 */
package app.dialogs;

import app.ui.motion.LazyKt;

import android.content.Context;

import animations.ViewAnimations;

import app.dialog.BaseDialogLayout;
import app.removeads.purchase.DelayedAction;

public abstract class AnimatedDialogLayout extends BaseDialogLayout {
    public AnimatedDialogLayout(Context context) {
        super(context);
    }

    @Override
    public void animateIn(Runnable runnable) {
        ViewAnimations.animateWithRunnable(12, 250L, this, runnable);
    }

    @Override
    public final void applyLandscapeLayout() {
        // The landscape and portrait methods differ only in which dimension resource is read.
        LazyKt.applyDimension(getResources().getDimensionPixelSize(2131165286), this, 2);
    }

    @Override
    public final void applyPortraitLayout() {
        LazyKt.applyDimension(getResources().getDimensionPixelSize(2131165287), this, 2);
    }

    @Override
    public final void enqueueAction(DelayedAction action) {
        ViewAnimations.animateWithAction(this, 250L, action, 0, 4);
    }

    @Override
    public final void prepareLayout() {
        LazyKt.resetDimension(this);
    }
}
