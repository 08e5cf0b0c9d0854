// Stand-in for Play services measurement flags as an older build names them (the served build uses other names).
package measurement;

public final class zzmz {
    private zzmz() {}

    public static boolean zzay() { return false; }
    public static boolean zzar() { return false; }
    public static boolean zzr() { return false; }
    public static boolean zze() { return false; }
    public static boolean zzs() { return false; }
    public static boolean zzz() { return false; }
    public static long zzg() { return 0L; }
    public static long zzm() { return 0L; }
    public static long zzn() { return 0L; }
    public static long zzh() { return 0L; }
}
