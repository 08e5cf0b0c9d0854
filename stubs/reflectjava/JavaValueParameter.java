// Stand-in for JavaValueParameter (kotlin-reflect internals; declared only so the merged callback compiles).
package reflectjava;

public interface JavaValueParameter {
    Object getType();
}
