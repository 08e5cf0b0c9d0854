// Stand-in for LazyAnnotations (kotlin-reflect internals; declared only so the merged callback compiles).
package lazyjava;

public class LazyAnnotations {
    public Object context;
    public boolean freshlySupported;
}
