/*
 * Relays ad events to the InterstitialAdManager's listener and skips each event while that
 * listener is null. Two events also act on the manager itself. An impression calls onLoadFailed
 * after the event is relayed. Opening posts OPENED to the manager's state and calls onReset before
 * the listener is told.
 */
package app.interstitial;

import ads.AdEvent;
import ads.AdListener;

public final class ForwardingListener extends AdListener {
    public final InterstitialAdManager host;

    public ForwardingListener(InterstitialAdManager interstitialAdManager) {
        this.host = interstitialAdManager;
    }

    @Override // ads.AdListener
    public final void onClicked() {
        AdListener adListener = this.host.listener;
        if (adListener != null) {
            adListener.onClicked();
        }
    }

    @Override // ads.AdListener
    public final void onFailed() {
        AdListener adListener = this.host.listener;
        if (adListener != null) {
            adListener.onFailed();
        }
    }

    @Override // ads.AdListener
    public final void onImpression(AdEvent event) {
        InterstitialAdManager interstitialAdManager = this.host;
        AdListener adListener = interstitialAdManager.listener;
        if (adListener != null) {
            adListener.onImpression(event);
        }
        // Runs even when no listener is set, and only after any listener has seen the impression.
        interstitialAdManager.onLoadFailed();
    }

    @Override // ads.AdListener
    public final void onLoaded() {
        AdListener adListener = this.host.listener;
        if (adListener != null) {
            adListener.onLoaded();
        }
    }

    @Override // ads.AdListener
    public final void onOpened() {
        InterstitialAdManager interstitialAdManager = this.host;
        // The state is posted and the manager reset before the listener hears onOpened.
        interstitialAdManager.state.postValue(AdState.OPENED);
        interstitialAdManager.onReset();
        AdListener adListener = interstitialAdManager.listener;
        if (adListener != null) {
            adListener.onOpened();
        }
    }
}
