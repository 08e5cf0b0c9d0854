// Stand-in for LimitIncrease (gRPC internals; declared only so the merged classes compile).
package limits;

public class LimitIncrease {
    public long current;
    public Object limit;
}
