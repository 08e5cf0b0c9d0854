/*
 * A connection state that carries the exception given to its constructor.
 */
package app.samsung.secured;

public final class Failure extends state.ConnectionState {
    public final Exception exception;

    public Failure(Exception exc) {
        this.exception = exc;
    }
}
