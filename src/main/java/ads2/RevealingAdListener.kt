/*
 * Passes each ad callback on to an optional delegate AdListener. On the first load while a shared
 * flag is set, it puts the ad view into its container and fades the container in. The flag is a
 * Ref.BooleanRef that is held outside this object, so clearing it here also stops any other holder
 * of that Ref from revealing again. When a height resource is given, the container is resized and
 * the ad is pinned to its bottom before the fade.
 */
package ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import android.view.Gravity
import android.widget.FrameLayout
import app.reflect2.ViewAnimations
import device.IrBlasterController
import host.HostActivity
import kotlin.jvm.internal.Ref

class RevealingAdListener(
    private val delegate: AdListener?,
    private val shouldReveal: Ref.BooleanRef,
    private val heightRes: Int?,
    private val container: FrameLayout,
    private val adView: AdView,
    private val sizeSpec: AdSize,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        if (delegate != null) {
            delegate.onAdClicked()
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        if (delegate != null) {
            delegate.onAdClosed()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        if (delegate != null) {
            delegate.onAdFailedToLoad(error)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        if (delegate != null) {
            delegate.onAdImpression()
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        if (shouldReveal.element) {
            // The flag is cleared before addView so that a later onAdLoaded does not add the same
            // view again, which Android rejects for a view that already has a parent.
            shouldReveal.element = false

            val adHeightRes = heightRes
            if (adHeightRes != null) {
                container.alpha = 0f
                container.addView(adView)

                // set new height
                val adHeight = adView.getResources().getDimensionPixelSize(adHeightRes)
                // The container height is the ad size's pixel height plus the extra dimension; for
                // example, 150 px from the ad size plus a 48 px resource gives 198 px.
                container.layoutParams.height = sizeSpec.getHeightInPixels(container.getContext()) + adHeight

                // set the adView's new width and pin it to the bottom of the container
                val context = container.getContext()
                // A width of -3 becomes -1 for the layout params, -1 becomes the full screen width
                // in pixels, and any other width is converted to pixels by
                // IrBlasterController.toPixels.
                val adWidth = when (sizeSpec.width) {
                    -3 -> -1
                    -1 -> context.getResources().getDisplayMetrics().widthPixels
                    else -> {
                        HostActivity.instance
                        IrBlasterController.toPixels(context, sizeSpec.width)
                    }
                }
                val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(adWidth, sizeSpec.getHeightInPixels(container.getContext()))
                lp.gravity = Gravity.BOTTOM

                // assign the LayoutParams
                adView.setLayoutParams(lp)

                ViewAnimations.fadeIn(14, 1000L, container, null)
            } else {
                container.alpha = 0f
                container.addView(adView)
                ViewAnimations.fadeIn(14, 1000L, container, null)
            }
        }
        // The delegate hears of the load only after any reveal, so it sees the ad already in the
        // container.
        if (delegate != null) {
            delegate.onAdLoaded()
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        if (delegate != null) {
            delegate.onAdOpened()
        }
    }
}
