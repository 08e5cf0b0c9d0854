// Stand-in for TypeSubstitutor (kotlin-reflect internals; declared only so the merged callback compiles).
package types;

public abstract class TypeSubstitutor {
    /**
     * Always null here; kotlin-reflect's TypeSubstitutor.create never returns null.
     */
    public static types.TypeSubstitutor create(Object type) {
        return null;
    }
    public abstract Object substitute(Object type, Object variance);
}
