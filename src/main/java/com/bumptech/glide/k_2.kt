package com.bumptech.glide

import android.graphics.Bitmap

/** The bitmap request of the saved remote image. */
typealias k_2 = RequestBuilder<Bitmap>
