// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package remote;

public final class StreamTask implements Runnable {
    public StreamTask(Object stream, int kind) {}

    @Override
    public void run() {}
}
