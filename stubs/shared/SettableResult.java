// Stand-in for a settable future of a Google library (internal under this name, not served).
package shared;

public class SettableResult {
    public boolean setFuture(AsyncResult future) {
        return false;
    }
}
