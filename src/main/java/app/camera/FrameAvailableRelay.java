/*
 * Passes each frame-available callback on to the stored listener, but hands it the stored texture
 * rather than the one that raised the callback; nothing happens while listener is null.
 */
package app.camera;

import android.graphics.SurfaceTexture;

public final class FrameAvailableRelay implements SurfaceTexture.OnFrameAvailableListener {
    public SurfaceTexture.OnFrameAvailableListener listener;
    public SurfaceTexture texture;

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        SurfaceTexture.OnFrameAvailableListener listener = this.listener;
        if (listener != null) {
            listener.onFrameAvailable(this.texture);
        }
    }
}
