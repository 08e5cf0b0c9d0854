// Stand-in for JavaAnnotationElement (kotlin-reflect internals; declared only so the merged callback compiles).
package reflectjava;

public interface JavaAnnotationElement {
}
