// Stand-in for package-private Firebase Analytics measurement flags (not reachable in the served jar)
package measurement

object zznk {
    @JvmStatic fun zzb(): Any = false
    @JvmStatic fun zzc(): Any = false
    @JvmStatic fun zzd(): Boolean = false
    @JvmStatic fun zze(): Boolean = false
}
