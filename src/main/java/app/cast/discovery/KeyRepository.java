package app.cast.discovery;

import app.device.RemoteDevice;

/**
 * Holds the device whose adapter handles key sends.
 */
public final class KeyRepository {
    public final RemoteDevice adapter;

    public KeyRepository(RemoteDevice adapter) {
        this.adapter = adapter;
    }
}
