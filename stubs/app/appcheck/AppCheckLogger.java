// Stand-in for Firebase App Check internals (not served; declared only so the merged runnable compiles).
package app.appcheck;

public class AppCheckLogger {
    public static final AppCheckLogger DEFAULT = new AppCheckLogger("FirebaseAppCheck");
    public final String tag;

    public AppCheckLogger(String tag) {
        this.tag = tag;
    }
}
