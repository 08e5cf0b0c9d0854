// Stand-in for Play services measurement flags as an older build names them (the served build uses other names).
package measurement;

public final class zznx {
    private zznx() {}

    public static boolean zzb() { return false; }
    public static boolean zzc() { return false; }
}
