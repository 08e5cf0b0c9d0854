// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package transport;

import rpc.CallStatus;

public interface TransportListener {
    void transportInUse(boolean inUse);

    void transportReady();

    void transportTerminated();

    void transportShutdown(CallStatus status);
}
