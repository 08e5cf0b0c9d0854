/*
 * Declares a Success connection state with no fields and no shared instance.
 */
package app.samsung.secured;

public final class Success extends state.ConnectionState {
}
