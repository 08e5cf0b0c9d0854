// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package gc;

public class GcScheduler {
    public Object localStore;
    public Object garbageCollector;
    public boolean hasRun;
    public Object asyncQueue;
}
