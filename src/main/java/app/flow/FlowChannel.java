/*
 * Combines value reading, collection and emission in one interface type.
 */
package app.flow;

public interface FlowChannel extends ValueFlow, FlowCollector, FlowEmitter {
}
