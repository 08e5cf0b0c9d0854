// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package transport;

public final class ListenerTask implements Runnable {
    public ListenerTask(Object owner, int kind) {}

    @Override
    public void run() {}
}
