// Stand-in for StreamConsumer (gRPC internals; declared only so the merged classes compile).
package model;

public interface StreamConsumer {
}
