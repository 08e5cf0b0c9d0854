// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package com.google.android.gms.internal.firebase_auth_api

open class zzafq {
    open fun zza(): Long = 0L
    open fun zzb(): zzagq? = null
    open fun zzc(): String? = null
    open fun zzd(): String? = null
    open fun zze(): String? = null
}
