// Stand-in for a Crashlytics report sender (internal under this name, not served).
package reports;

public class ReportSender {
    public Object transport;
}
