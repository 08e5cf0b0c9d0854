// Stand-in for package-private Firebase Analytics measurement flags (not reachable in the served jar)
package measurement

object zzpa {
    @JvmStatic fun zza(): Any = false
    @JvmStatic fun zzc(): Long = 0L
    @JvmStatic fun zzb(): Boolean = false
    @JvmStatic fun zzd(): Boolean = false
}
