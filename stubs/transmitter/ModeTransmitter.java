// Stand-in for a mode-switching IR transmitter of the IR library (not served); the IR screens use their own transmitter.
package transmitter;

import android.content.Context;

import app.ui.AttributeKey;

public class ModeTransmitter {
    public final int mode;
    public final AttributeKey logger;
    public final Context context;

    public ModeTransmitter(int mode, AttributeKey logger, Context context) {
        this.mode = mode;
        this.logger = logger;
        this.context = context;
    }
}
