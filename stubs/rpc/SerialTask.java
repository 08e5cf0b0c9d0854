// Stand-in for SerialTask (gRPC internals; declared only so the merged classes compile).
package rpc;

public class SerialTask {
    public interface Action { void execute(); }
    public Action action;
}
