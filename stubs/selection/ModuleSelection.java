// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package selection;

public class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
