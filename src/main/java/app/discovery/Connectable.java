/*
 * Declares an empty interface; implementing it adds no methods or state.
 */
package app.discovery;

public interface Connectable {
}
