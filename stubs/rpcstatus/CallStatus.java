// Stand-in for CallStatus (gRPC Status internals; declared only so the merged classes compile).
package rpcstatus;

public class CallStatus {
    public static CallStatus UNAVAILABLE = new CallStatus();
    /**
     * Gives null in this stub, unlike gRPC's Status, which returns a described copy.
     */
    public CallStatus withDescription(String description) {
        return null;
    }
}
