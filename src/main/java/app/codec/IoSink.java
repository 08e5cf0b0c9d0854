/*
 * Subtype of IoBiConsumer that declares no methods of its own.
 */
package app.codec;

public interface IoSink extends IoBiConsumer {
}
