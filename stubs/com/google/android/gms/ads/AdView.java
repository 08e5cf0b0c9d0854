// Stand-in for Google Mobile Ads (not served on Maven Central): a banner view whose load fills it with a
// blank ad (a plain grey view) from no network, or fails while a test has asked MobileAds.failLoads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Can be set again here; the SDK throws when the ad unit ID is set twice.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** There is no ad network: the ad is a blank view, or no ad while loads fail. */
    public void loadAd(AdRequest request) {
        // not View.post: the view is not in a window until the app adds it on load
        new Handler(Looper.getMainLooper()).post(() -> {
            // Size and unit ID go unchecked; the SDK's loadAd throws while either is unset.
            if (adListener == null) return;
            if (MobileAds.loadsFailing()) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
                return;
            }
            if (getChildCount() == 0) {
                View blank = new View(getContext());
                blank.setBackgroundColor(Color.LTGRAY);
                addView(blank, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            adListener.onAdLoaded();
        });
    }

    /** As big as its ad size, as the SDK's banner is. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize != null) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(adSize.getWidthInPixels(getContext()), widthMeasureSpec), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(adSize.getHeightInPixels(getContext()), heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void loadRequest(AdRequest request) {
        loadAd(request);
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        adListener = null;
    }
}
