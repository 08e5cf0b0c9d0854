// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package workers;

import binary.ArrayVisitor;
import converters.ValueConverter;
import symbols.SymbolName;

public class BackgroundWorker implements ArrayVisitor {
    public BackgroundWorker(ValueConverter converter, SymbolName name, Object owner) {}

    public void submit(Runnable task) {}
}
