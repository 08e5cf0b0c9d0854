// Stand-in for kotlinx-coroutines' FusibleFlow under its shrunk name (internal in the library).
package B9;

import app.flow.FlowCollector;
import kotlin.coroutines.CoroutineContext;

public interface n_2 {
    FlowCollector a(CoroutineContext context, int capacity, int onBufferOverflow);
}
