// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package actions;

public final class PairedTask {
    public PairedTask(int kind, Object first, Object second) {}
}
