// Stand-in for Glide's InputStreamRewinder.Factory under a shrunk name.
package com.bumptech.glide.load.data

class l_2(@JvmField val arrayPool: Any?)
