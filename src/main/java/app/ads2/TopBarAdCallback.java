/*
 * Forwards interstitial events to the owning activity. A close calls handleAdClosed and then
 * rebuilds the top bar transition, a failure calls handleAdFailed, and onAdReceived does nothing.
 */
package app.ads2;

import app.interstitial.InterstitialCallback;

import com.bravovik.remoteforsamsung.topbar.TopBarView;

/**
 * Top-bar ad callback for MainActivity.
 */
public final class TopBarAdCallback extends InterstitialCallback {
    public final MainActivity owner;

    public TopBarAdCallback(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdReceived(com.google.android.gms.ads.AdError ad) {
    }

    @Override
    public final void onAdClosed() {
        MainActivity activity = this.owner;
        // handleAdClosed runs before the transition is rebuilt, and both go through the same
        // activity reference.
        activity.handleAdClosed();
        ((TopBarView) activity.getBinding().topBar).buildTransition();
    }

    @Override
    public final void onAdFailed() {
        this.owner.handleAdFailed();
    }
}
