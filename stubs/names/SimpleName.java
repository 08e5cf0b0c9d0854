// Stand-in for SimpleName (kotlin-reflect internals; declared only so the merged callback compiles).
package names;

public class SimpleName {
    public static names.SimpleName identifier(String name) {
        return null;
    }
    public String asString() {
        return null;
    }
}
