// Stand-in for the Firebase components deferred holder (internal under this name, not served).
package components;

public class DeferredHolder<T> {
    public static final Object OBJECT = new Object();

    public interface Queue {
        void handle(Object provider);
    }

    public Object instance = OBJECT;
    public Queue queue;
}
