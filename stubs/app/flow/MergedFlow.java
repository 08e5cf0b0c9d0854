// Stand-in for kotlinx-coroutines flow internals under shrunk names (internal in the library): a merged flow.
package app.flow;

public interface MergedFlow extends FlowCollector {
}
