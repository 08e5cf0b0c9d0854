// Stand-in for kotlinx-coroutines flow internals under shrunk names (internal in the library): a shared flow.
package app.flow;

public interface SharingFlow extends FlowCollector {
}
