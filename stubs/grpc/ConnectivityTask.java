// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package grpc;

public final class ConnectivityTask implements Runnable {
    public ConnectivityTask(Object owner, Object channel, int kind) {}

    @Override
    public void run() {}
}
