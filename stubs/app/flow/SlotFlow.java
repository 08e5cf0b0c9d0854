// Stand-in for kotlinx-coroutines flow internals under shrunk names (internal in the library): a flow collected through a slot.
package app.flow;

public interface SlotFlow extends FlowCollector {
}
