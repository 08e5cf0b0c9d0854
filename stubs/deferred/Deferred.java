// Stand-in for a Firebase deferred component (internal under this name, not served).
package deferred;

public interface Deferred {
    void whenAvailable(Object handler);
}
