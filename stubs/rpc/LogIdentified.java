// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package rpc;

public interface LogIdentified {
    class LogId {
        public long id;
    }

    LogId logId();
}
