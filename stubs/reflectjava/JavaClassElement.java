// Stand-in for JavaClassElement (kotlin-reflect internals; declared only so the merged callback compiles).
package reflectjava;

public interface JavaClassElement {
    Named fqName();
    interface Named { String asString(); }
}
