// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package transport;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import rpc.CallStatus;

public class Subchannel {
    public static class ChannelLog {
        public void log(int level, String message) {}

        public void logFormat(int level, String format, Object... args) {}
    }

    public static class Registry {
        public final Map<Long, Object> sockets = new HashMap<>();
    }

    public final ChannelLog channelLog = new ChannelLog();
    public final Registry registry = new Registry();
    public Executor syncContext = Runnable::run;

    public static String describeStatus(CallStatus status) {
        return String.valueOf(status);
    }
}
