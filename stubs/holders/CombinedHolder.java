// Stand-in for CombinedHolder (kotlin-reflect and Firebase Storage internals; declared only so the merged callback compiles).
package holders;

public class CombinedHolder implements com.google.android.gms.tasks.Continuation<Object, com.google.android.gms.tasks.Task<Object>> {
    public Object components;
    public Object qualifiers;
    public CombinedHolder(lazyjava.JavaComponents components, Object resolver, kotlin.Lazy<?> qualifiers) { this.components = components; this.qualifiers = qualifiers; }
    public CombinedHolder(Object folder, Object prefixes, Object items, Object executor, Object source, int kind) { }
    /**
     * Ignores the annotations and returns the context as is; kotlin-reflect builds a new context
     * with merged default qualifiers unless the annotations are empty.
     */
    public static CombinedHolder copyWithAnnotations(CombinedHolder context, Object annotations) { return context; }
    @Override public com.google.android.gms.tasks.Task<Object> then(com.google.android.gms.tasks.Task<Object> task) { return task; }
}
