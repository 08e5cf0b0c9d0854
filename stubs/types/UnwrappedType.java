// Stand-in for UnwrappedType (kotlin-reflect internals; declared only so the merged action compiles).
package types;

public interface UnwrappedType {
    Object refine(checker.ComponentHolder refiner);
}
