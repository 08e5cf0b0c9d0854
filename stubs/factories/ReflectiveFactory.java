// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package factories;

public final class ReflectiveFactory implements creation.InstanceFactory {
    public ReflectiveFactory(Object target, int kind) {}

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
