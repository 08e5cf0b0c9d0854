// Stand-in for Play services measurement flags as an older build names them (the served build uses other names).
package measurement;

public final class zzpa {
    private zzpa() {}

    public static boolean zzb() { return false; }
    public static boolean zzd() { return false; }
}
