// Stand-in for DescriptorFactory (kotlin-reflect internals; declared only so the merged callback compiles).
package factories;

public final class DescriptorFactory {
    public static Object createReceiverParameter(Object owner, Object type, Object annotations) {
        return null;
    }
}
