// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package makers;

public final class SetFactory implements creation.InstanceFactory {
    public SetFactory(int kind) {}

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
