// Stand-in for AbstractAliasDescriptor (kotlin-reflect internals; declared only so the merged action compiles).
package descriptorimpl;

public interface AbstractAliasDescriptor {
    java.util.List<?> declaredTypeParameters();
    Object getVisibility();
}
