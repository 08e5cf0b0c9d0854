// Stand-in for the data-transport context reader (Google datatransport internal under this name, not served).
package readers;

import persistence.CursorFunction;

public final class TransportContextReader implements CursorFunction<Object, Object> {
    public TransportContextReader(int kind) {}

    @Override
    public Object apply(Object cursor) {
        return java.util.Collections.emptyList();
    }
}
