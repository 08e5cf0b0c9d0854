package orientation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the IR input screen counts: the commands sent ([orientationMode]), the step at which it
 * prompts ([threshold]), whether its headset receiver is registered ([locked]) and whether the IR
 * blaster is plugged into the jack ([autoRotate]); [handler] is told of plug changes.
 */
public final class OrientationState {
    public final OrientationCallback callback;
    public final Function1<Boolean, Unit> handler;
    public int orientationMode;
    public boolean autoRotate;
    /**
     * The starting value of threshold. Nothing in this class changes it.
     */
    public int threshold = 10;
    public boolean locked;

    public OrientationState(OrientationCallback orientationCallback) {
        this.callback = orientationCallback;
        // The handler only copies the boolean it receives into autoRotate.
        this.handler = plugged -> {
            autoRotate = plugged;
            return Unit.INSTANCE;
        };
    }
}
