// Stand-in for an IR transmitter of the IR library (not served); the IR screens use their own transmitter.
package transmitter;

import android.content.Context;

import app.ui.AttributeKey;

public class SecondaryTransmitter {
    public final Context context;
    public final AttributeKey logger;

    public SecondaryTransmitter(Context context, AttributeKey logger) {
        this.context = context;
        this.logger = logger;
    }
}
