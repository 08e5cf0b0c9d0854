// Stand-in for the ads SDK's shaded CharMatcher (Google Mobile Ads is not served): matches one character.
package com.google.android.gms.internal.ads

class zzfxr private constructor(@JvmField val separator: Char) {
    companion object {
        @JvmStatic
        fun zzc(separator: Char): zzfxr = zzfxr(separator)
    }
}
