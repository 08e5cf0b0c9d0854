// Stand-in for the IR transmitter library's logger (not served): a log tag and debug lines under it.
package app.ui;

import android.util.Log;

public class AttributeKey {
    public String tag;

    public void log(String message) {
        Log.d(tag, message);
    }
}
