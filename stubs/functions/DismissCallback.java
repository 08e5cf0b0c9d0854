// Stand-in for kotlin.jvm.functions.Function0 under the shrunk name Java callers use.
package functions;

public interface DismissCallback extends kotlin.jvm.functions.Function0<Object> {
}
