// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package runnables;

public final class TransportEvent implements Runnable {
    public TransportEvent(int kind, Object subchannel, Object transport, boolean inUse) {}

    @Override
    public void run() {}
}
