// Stand-in for an ads SDK offline store (Google Mobile Ads is not served): nothing is stored, so clearing does nothing.
package com.google.android.gms.internal.ads

import android.content.Context
import java.io.IOException

class zzfvg private constructor() {
    @Throws(IOException::class)
    fun zzk() {}

    @Throws(IOException::class)
    fun zzl() {}

    companion object {
        @JvmStatic
        fun zzj(context: Context?): zzfvg = zzfvg()
    }
}
