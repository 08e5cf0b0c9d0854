// Stand-in for package-private Firebase Analytics measurement flags (not reachable in the served jar)
package measurement

/**
 * Each flag here returns a fixed false or 0, whatever the measurement configuration.
 */
object zzmz {
    @JvmStatic fun zza(): Any = false
    @JvmStatic fun zzy(): Any = false
    @JvmStatic fun zzan(): Any = false
    @JvmStatic fun zzp(): Any = false
    @JvmStatic fun zzam(): Any = false
    @JvmStatic fun zzt(): Any = false
    @JvmStatic fun zzax(): Any = false
    @JvmStatic fun zzal(): Long = 0L
    @JvmStatic fun zzl(): Long = 0L
    @JvmStatic fun zzi(): Long = 0L
    @JvmStatic fun zzc(): Long = 0L
    @JvmStatic fun zzay(): Boolean = false
    @JvmStatic fun zzar(): Boolean = false
    @JvmStatic fun zzr(): Boolean = false
    @JvmStatic fun zze(): Boolean = false
    @JvmStatic fun zzs(): Boolean = false
    @JvmStatic fun zzz(): Boolean = false
    @JvmStatic fun zzg(): Long = 0L
    @JvmStatic fun zzm(): Long = 0L
    @JvmStatic fun zzn(): Long = 0L
    @JvmStatic fun zzh(): Long = 0L
}
