package orientation;

import app.error2.RemoteBtnClickDelegate;

public final class OrientationState {
    public final OrientationCallback callback;
    public final RemoteBtnClickDelegate handler;
    public int orientationMode;
    public boolean autoRotate;
    public int threshold = 10;
    public boolean locked;

    public OrientationState(OrientationCallback orientationCallback) {
        this.callback = orientationCallback;
        this.handler = new RemoteBtnClickDelegate(this);
    }
}
