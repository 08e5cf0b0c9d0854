// Stand-in for QualifiedName (kotlin-reflect internals; declared only so the merged callback compiles).
package names;

public class QualifiedName {
    public boolean isRoot() {
        return false;
    }
    public names.QualifiedName parent() {
        return null;
    }
    public String asString() {
        return null;
    }
}
