// Stand-in for kotlinx-coroutines flow internals under shrunk names (internal in the library): an emitter that transforms values.
package app.flow;

public interface TransformingEmitter extends FlowEmitter {
}
