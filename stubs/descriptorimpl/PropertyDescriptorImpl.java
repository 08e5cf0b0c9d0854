// Stand-in for PropertyDescriptorImpl (kotlin-reflect internals; declared only so the merged action compiles).
package descriptorimpl;

public class PropertyDescriptorImpl {
    public Object storageManager;
    public Object typeAlias;
    public Object returnType;
    public PropertyDescriptorImpl(Object storageManager, Object typeAlias, Object underlying, Object owner, Object annotations, Object kind, Object source) {
    }
    public java.util.List<Object> valueParameters() {
        return null;
    }
    public void initializeAlias(Object dispatchReceiver, Object extensionReceiver, java.util.List<?> contextReceivers, java.util.List<?> typeParameters, java.util.List<?> valueParameters, Object returnType, descriptors.Modality modality, Object visibility) {
    }
}
