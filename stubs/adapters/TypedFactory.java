// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package adapters;

public final class TypedFactory implements creation.InstanceFactory {
    public TypedFactory(Object type, int kind) {}

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
