// Stand-in for an ads SDK internal error reporter (Google Mobile Ads is not served).
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log

class zzbwj private constructor() {
    fun zzh(throwable: Throwable, where: String) {
        Log.w("Ads", where, throwable)
    }

    companion object {
        @JvmStatic
        fun zza(context: Context?): zzbwj = zzbwj()
    }
}
