// Stand-in for Firebase App Check internals (not served; declared only so the merged runnable compiles).
package app.appcheck;

public class AppCheckClient {
    public Storage storage;
    public app.token.AppCheckToken cachedToken;

    public static class Storage {
        public javax.inject.Provider<Object> sharedPrefs;
    }
}
