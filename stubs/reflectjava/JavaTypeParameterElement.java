// Stand-in for JavaTypeParameterElement (kotlin-reflect internals; declared only so the merged callback compiles).
package reflectjava;

public interface JavaTypeParameterElement {
}
