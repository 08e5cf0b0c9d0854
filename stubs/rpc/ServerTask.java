// Stand-in for ServerTask (gRPC internals; declared only so the merged classes compile).
package rpc;

public class ServerTask {
    public void runPending() {
    }
}
