// Stand-in for CompositeProvider (kotlin-reflect internals; declared only so the merged callback compiles).
package descriptorimpl;

public class CompositeProvider {
    public CompositeProvider(java.util.List<?> providers, String debugName) {
    }
}
