/*
 * Provides one shared Empty connection state, created when the class loads.
 */
package app.samsung.secured;

public final class Empty extends state.ConnectionState {
    public static final Empty instance = new Empty();
}
