/*
 * Ad listener base whose onHide and onShow do nothing; subclasses must supply render.
 */
package app.interstitial;

import ads.AdListener;

public abstract class StateListener extends AdListener {
    public void onHide() {
    }

    public void onShow() {
    }

    public abstract void render();
}
