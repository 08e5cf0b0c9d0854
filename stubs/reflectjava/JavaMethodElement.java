// Stand-in for JavaMethodElement (kotlin-reflect internals; declared only so the merged callback compiles).
package reflectjava;

public interface JavaMethodElement {
    Object member();
    Named name();
    Object valueParameters();
    interface Named { String asString(); }
}
