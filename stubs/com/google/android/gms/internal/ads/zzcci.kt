// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package com.google.android.gms.internal.ads

import java.util.concurrent.Executor

object zzcci {
    @JvmField
    val zza: Executor = Executor { it.run() }
}
