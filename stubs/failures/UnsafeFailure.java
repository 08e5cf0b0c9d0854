// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package failures;

public final class UnsafeFailure implements creation.InstanceFactory {
    public UnsafeFailure(String message, int kind) {}

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
