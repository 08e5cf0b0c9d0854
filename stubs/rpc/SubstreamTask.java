// Stand-in for SubstreamTask (gRPC internals; declared only so the merged classes compile).
package rpc;

public class SubstreamTask {
    public static class Owner { public Object stream; }
    public Owner owner;
    public Object substream;
}
