// Stand-in for package-private Firebase Analytics measurement flags (not reachable in the served jar)
package measurement

object zznx {
    @JvmStatic fun zza(): Any = false
    @JvmStatic fun zzb(): Boolean = false
    @JvmStatic fun zzc(): Boolean = false
}
