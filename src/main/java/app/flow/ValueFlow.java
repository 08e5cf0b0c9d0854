/*
 * A collectable flow that also exposes its current value synchronously.
 */
package app.flow;

public interface ValueFlow extends FlowCollector {
    Object getValue();
}
