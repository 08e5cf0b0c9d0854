/*
 * Provides one shared Unknown connection state, created when the class loads.
 */
package app.samsung.secured;

public final class Unknown extends state.ConnectionState {
    public static final Unknown instance = new Unknown();
}
