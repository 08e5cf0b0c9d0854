// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package ui;

public final class DeferredAction implements Runnable {
    public DeferredAction(Object owner, int kind) {}

    @Override
    public void run() {}
}
