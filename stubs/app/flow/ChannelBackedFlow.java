// Stand-in for kotlinx-coroutines flow internals under shrunk names (internal in the library): a flow fed from a channel.
package app.flow;

import kotlin.coroutines.Continuation;

public interface ChannelBackedFlow {
    Object collectFromChannel(Object scope, Continuation continuation);
}
