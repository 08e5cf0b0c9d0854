// Stand-in for JavaComponents (kotlin-reflect internals; declared only so the merged callback compiles).
package lazyjava;

public class JavaComponents {
    public QualifierResolver qualifierResolver;
    public interface QualifierResolver { Object extractAndMerge(Object defaultQualifiers, Object annotations); }
}
