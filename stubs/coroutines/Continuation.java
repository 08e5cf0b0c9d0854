// Stand-in for kotlin.coroutines.Continuation under the shrunk name Java callers use (Java can't alias).
package coroutines;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
