// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package transport;

public final class TransportTask implements Runnable {
    public TransportTask(int kind, Object owner, Object status) {}

    @Override
    public void run() {}
}
