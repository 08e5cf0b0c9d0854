// Stand-in for an ads SDK flag (Google Mobile Ads is not served): reads as off.
package com.google.android.gms.internal.ads

object zzbgg {
    @JvmField
    val zza = Flag()

    class Flag {
        fun zze(): Any? = false
    }
}
