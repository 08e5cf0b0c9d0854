// Stand-in for Crashlytics' file store (internal under this name, not served).
package persistence;

import java.io.File;

public class FileStore {
    public Object filesDir;
}
