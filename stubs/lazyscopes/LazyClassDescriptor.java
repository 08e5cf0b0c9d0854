// Stand-in for LazyClassDescriptor (kotlin-reflect internals; declared only so the merged callback compiles).
package lazyscopes;

public class LazyClassDescriptor {
    public Object context;
    public Object jClass;
    public Object outerDescriptor;
    public Object unsubstitutedScope;
}
