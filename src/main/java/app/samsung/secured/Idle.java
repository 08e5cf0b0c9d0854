/*
 * Provides one shared Idle connection state, created when the class loads.
 */
package app.samsung.secured;

public final class Idle extends state.ConnectionState {
    public static final Idle instance = new Idle();
}
