// Stand-in for the Mobile Ads overlay info (ads SDK internal, not served).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

public class AdOverlayInfoParcel implements Parcelable {
    public interface ClickListener {
        void onAdClicked();
    }

    public interface Notifier {
        void zzdG();
    }

    public interface ActivityHolder {
        Activity zzi();
    }

    public static class Version {
        public boolean d;
    }

    public int r;
    public Object c;
    public ClickListener b_2;
    public Notifier B;
    public ActivityHolder d;
    public G0.d a;
    public G0.a p;
    public Version t = new Version();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing here, while the SDK's class writes its fields and has a CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
