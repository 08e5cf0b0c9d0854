// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package errors;

public final class ErrorFactory implements creation.InstanceFactory {
    public ErrorFactory(String message, int kind) {}

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
