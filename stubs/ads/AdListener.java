// Stand-in for the Mobile Ads full-screen ad events under the names the interstitial listeners use (ads SDK, not served).
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AdListener extends FullScreenContentCallback {
    public void onClicked() {}

    public void onFailed() {}

    public void onImpression(AdEvent event) {}

    public void onLoaded() {}

    public void onOpened() {}
}
