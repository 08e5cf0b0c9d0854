// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package producers;

public final class QueueFactory implements creation.InstanceFactory {
    public QueueFactory(int kind) {}

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
