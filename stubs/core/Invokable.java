// Stand-in for kotlin.Function under the shrunk name Java callers use.
package core;

public interface Invokable extends kotlin.Function<Object> {
}
