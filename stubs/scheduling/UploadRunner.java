// Stand-in for the data-transport uploader (Google datatransport internal under this name, not served).
package scheduling;

public class UploadRunner {
    public Object metricsStore;
}
