// Stand-in for MessageProducer (gRPC internals; declared only so the merged classes compile).
package rpc;

public interface MessageProducer {
    java.io.InputStream next();
}
