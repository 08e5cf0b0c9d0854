// Stand-in for kotlin.jvm.functions.Function1 under the shrunk name Java callers use.
package functions;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
