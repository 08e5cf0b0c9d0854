// Stand-in for BuiltInAnnotation (kotlin-reflect internals; declared only so the merged callback compiles).
package annotations;

public class BuiltInAnnotation {
    public BuiltIns builtIns;
    public Object fqName;
    public interface BuiltIns { Described getClassByFqName(Object fqName); }
    public interface Described { Object getDefaultType(); }
}
