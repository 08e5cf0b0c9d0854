// Stand-in for NarrowedBuiltInsModule (kotlin-reflect internals; declared only so the merged action compiles).
package reflectimpl;

public class NarrowedBuiltInsModule {
    public NarrowedBuiltInsModule(builtinsjvm.BuiltInsHolder builtIns, int kind) {
    }
}
