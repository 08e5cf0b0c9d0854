// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package remote;

public class OnlineStateTracker {
    public Object onlineStateTimer;
    public int state;

    public void logOfflineWarning(String message) {}

    public void setAndBroadcastState(int state) {
        this.state = state;
    }
}
