package com.bravovik.remoteforsamsung.inappreviews

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import com.bumptech.glide.c_2

/**
 * Loads the picker's banner ad into its ads container in [root]; with [withExtraHeight] the
 * container grows by the banner's extra height.
 */
fun loadBanner(adUnitId: String, activity: RemoteSelectActivity, root: ConstraintLayout, withExtraHeight: Boolean) {
    // The layout under root must contain adsContainer. The lookup is done on every call.
    val container = root.findViewById<FrameLayout>(R.id.adsContainer)
    // Without withExtraHeight the dimension argument is null, so no extra height applies. The
    // returned ad is kept on the activity.
    activity.bannerAd = c_2.o(activity, container, adUnitId, null, if (withExtraHeight) R.dimen.banner_extra_height else null)
}
