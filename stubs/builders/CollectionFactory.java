// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package builders;

public final class CollectionFactory implements creation.InstanceFactory {
    public CollectionFactory(int kind) {}

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
