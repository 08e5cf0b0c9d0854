// Stand-in for kotlin.jvm.functions.Function2 under a second shrunk name Java callers use.
package functions;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
