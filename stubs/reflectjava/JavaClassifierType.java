// Stand-in for JavaClassifierType (kotlin-reflect internals; declared only so the merged callback compiles).
package reflectjava;

public interface JavaClassifierType {
    Object getClassifier();
}
