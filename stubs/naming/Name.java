// Stand-in for Name (kotlin-reflect internals; declared only so the merged callback compiles).
package naming;

public class Name {
    /**
     * Gives null in this stub; kotlin-reflect's Name.identifier returns a Name.
     */
    public static naming.Name identifier(String name) {
        return null;
    }
}
