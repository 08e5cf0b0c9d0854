// Stand-in for ClassMemberScope (kotlin-reflect internals; declared only so the merged callback compiles).
package lazyscopes;

public class ClassMemberScope {
    public ClassMemberScope(Object context, Object descriptor, Object jClass, boolean skipRefinement, Object mainScope) {
    }
}
