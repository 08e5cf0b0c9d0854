// Stand-in for the learning IR transmitter of the IR library (not served); the IR screens use their own transmitter.
package transmitter;

import android.content.Context;

import app.ui.AttributeKey;

public class LearningTransmitter {
    public final Context context;
    public final AttributeKey logger;
    public Object listener;

    public LearningTransmitter(Context context, AttributeKey logger) {
        this.context = context;
        this.logger = logger;
    }
}
