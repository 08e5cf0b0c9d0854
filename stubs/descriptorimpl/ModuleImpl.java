// Stand-in for ModuleImpl (kotlin-reflect internals; declared only so the merged callback compiles).
package descriptorimpl;

public abstract class ModuleImpl {
    public Dependencies dependencies;
    public Object name;
    public Object packageFragmentProvider;
    public abstract void assertValid();
    public interface Dependencies { java.util.List<?> getAllDependencies(); }
}
