// Stand-in for StreamListener (gRPC internals; declared only so the merged classes compile).
package rpc;

public interface StreamListener {
    void messagesAvailable(rpc.MessageProducer producer);
}
