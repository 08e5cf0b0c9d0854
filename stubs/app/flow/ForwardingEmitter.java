// Stand-in for kotlinx-coroutines flow internals under shrunk names (internal in the library): an emitter that forwards values.
package app.flow;

public interface ForwardingEmitter extends FlowEmitter {
}
