// Stand-in for AppData (Crashlytics settings internals; declared only so the merged classes compile).
package settings;

public class AppData {
    public String appId;
    public Version version;
    public static class Version { public String buildVersion; public String displayVersion; }
}
