// Stand-in for a pending-task record of a Google library (internal under this name, not served).
package futures;

public class FutureHolder {
    public Object future;
}
