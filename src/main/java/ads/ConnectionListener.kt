package ads

import android.app.Activity
import android.widget.FrameLayout
import com.bumptech.glide.c_2
import com.google.android.gms.ads.AdView

/**
 * A banner ad of unit [adId], loaded into [container] as soon as this is made.
 */
class ConnectionListener(activity: Activity, adId: String, container: FrameLayout) {
    /**
     * Built in the constructor, so each instance makes its own AdView.
     */
    val adView: AdView = c_2.o(activity, container, adId, null)
}
