// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package proto;

public class ExtensionInfo {
    public int number;
    public FieldKind fieldKind;
    public boolean repeated;
    public boolean packed;
}
