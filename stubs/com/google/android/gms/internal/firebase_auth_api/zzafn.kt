// Stand-in for a Firebase Auth internal (Firebase Auth is not served)
package com.google.android.gms.internal.firebase_auth_api

open class zzafn {
    open fun zzb(provider: String): Boolean = false
}
