// Stand-in for a media player-control runnable (library internal under this name, not in any served jar).
package app.dispatch;

public final class DispatchRunnableRef implements Runnable {
    public final Object owner;
    public final int kind;

    public DispatchRunnableRef(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {}
}
