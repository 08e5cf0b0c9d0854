// Stand-in for the Firebase components set holder (internal under this name, not served).
package components;

import java.util.List;

public class DelayedHolder<T> {
    public List<Object> values;
    public List<Object> queue;
}
