/*
 * Ad listener bound to an activity. A click rebuilds the top bar's transition through the
 * activity's binding. A finished load asks the activity's cast host to refresh. Both handlers call
 * the base AdListener method first.
 */
package app.ads2;

import cast.CastHost;

import com.bravovik.remoteforsamsung.topbar.TopBarView;

public final class AdLoadListener extends com.google.android.gms.ads.AdListener {
    public final MainActivity owner;

    public AdLoadListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        ((TopBarView) this.owner.getBinding().topBar).buildTransition();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        CastHost castHost = this.owner.getCastHost();
        // getCastHost may return null, and the refresh is then skipped.
        if (castHost != null) {
            castHost.refresh();
        }
    }
}
