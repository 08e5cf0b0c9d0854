// Stand-in for ContextClassReceiver (kotlin-reflect internals; declared only so the merged callback compiles).
package receivers;

public class ContextClassReceiver {
    public ContextClassReceiver(Object classDescriptor, Object type, Object customLabelName) {
    }
    public Object getCustomLabelName() {
        return null;
    }
}
