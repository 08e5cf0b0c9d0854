/*
 * Offers two distinct shared progress states, started and finished, both built once in the static
 * block. They have no fields, so they can be told apart only by reference.
 */
package app.samsung.secured;

public final class Progress extends state.ConnectionState {
    public static final Progress finished;
    public static final Progress started;

    static {
        Progress progress = new Progress();
        started = progress;
        Progress progress2 = new Progress();
        finished = progress2;
    }
}
