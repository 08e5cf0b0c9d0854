// Stand-in for a closable library stream (internal under this name, not in any served jar).
package app.remote.core;

public class RemoteCoreRef {
    public void close(boolean notify, boolean force) {}
}
