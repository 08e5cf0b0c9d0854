// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package animation;

import java.util.ArrayList;
import java.util.List;

public class ResultTask {
    public interface Listener {
        void onResult(Object value);
    }

    public static class Result {
        public Object value;
        public Throwable exception;
    }

    public Result result;
    public final List<Listener> listeners = new ArrayList<>();

    public void notifyFailure(Throwable error) {}
}
