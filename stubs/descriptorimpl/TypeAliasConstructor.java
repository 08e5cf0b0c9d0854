// Stand-in for TypeAliasConstructor (kotlin-reflect internals; declared only so the merged callback compiles).
package descriptorimpl;

public class TypeAliasConstructor {
    public TypeAliasConstructor(Object storageManager, Object typeAlias, Object underlying, Object original, Object annotations, Object kind, Object source) {
    }
    public void initialize(Object extensionReceiver, Object dispatchReceiver, java.util.List<?> contextReceivers, java.util.List<Object> typeParameters, java.util.List<Object> valueParameters, Object returnType, Object modality, Object visibility) {
    }
}
