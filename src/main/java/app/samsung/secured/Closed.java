/*
 * Provides one shared Closed connection state, created when the class loads.
 */
package app.samsung.secured;

public final class Closed extends state.ConnectionState {
    public static final Closed instance = new Closed();
}
