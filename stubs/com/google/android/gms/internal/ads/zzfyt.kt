// Stand-in for the ads SDK's shaded Splitter (Google Mobile Ads is not served): splits on one character.
package com.google.android.gms.internal.ads

class zzfyt private constructor(private val matcher: zzfxr) {
    fun zzf(sequence: CharSequence): List<String> = sequence.split(matcher.separator)

    companion object {
        @JvmStatic
        fun zzc(matcher: zzfxr): zzfyt = zzfyt(matcher)
    }
}
