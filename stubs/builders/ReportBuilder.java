// Stand-in for the data-transport report builder (Google datatransport internal under this name, not served).
package builders;

public final class ReportBuilder {
    public ReportBuilder(int kind) {}
}
