// Stand-in for kotlin.coroutines.Continuation under a second shrunk name Java callers use.
package coroutines;

public interface Continuation2 extends kotlin.coroutines.Continuation<Object> {
}
