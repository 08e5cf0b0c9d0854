// Stand-in for Play services measurement flags as an older build names them (the served build uses other names).
package measurement;

public final class zznk {
    private zznk() {}

    public static boolean zzd() { return false; }
    public static boolean zze() { return false; }
}
