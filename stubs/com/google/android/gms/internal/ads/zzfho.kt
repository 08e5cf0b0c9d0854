// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package com.google.android.gms.internal.ads

open class zzfho {
    @JvmField
    var zzr: Boolean = false
    @JvmField
    var zzd: Params = Params()

    class Params {
        @JvmField
        var z: E0.P? = null
        @JvmField
        var E: String? = null
    }
}
