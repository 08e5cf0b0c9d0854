/*
 * Locks an activity to portrait or reverse portrait as the device turns. The last requested
 * orientation is kept in a shared ValueHolder, so setRequestedOrientation is called only when the
 * choice changes. Angles near landscape leave both the holder and the activity unchanged.
 */
package orientation;

import android.app.Activity;
import android.view.OrientationEventListener;

import holders.ValueHolder;

public final class OrientationListener extends OrientationEventListener {
    public final Activity activity;
    public final ValueHolder orientationState;

    public OrientationListener(Activity activity, ValueHolder valueHolder) {
        super(activity);
        this.activity = activity;
        this.orientationState = valueHolder;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when no angle can be
        // measured; such events are ignored.
        if (orientation == -1) {
            return;
        }
        Activity activity = this.activity;
        ValueHolder orientationState = this.orientationState;
        // Angles 46 to 314 land here, and only 135 to 225 switch to reverse portrait (9 is
        // SCREEN_ORIENTATION_REVERSE_PORTRAIT). For example, 200 switches, while 90 or 270 return
        // with no change.
        if (orientation < 315 && orientation > 45) {
            if (135 <= orientation && orientation < 226 && orientationState.value != ScreenOrientation.REVERSE_PORTRAIT) {
                orientationState.value = ScreenOrientation.REVERSE_PORTRAIT;
                activity.setRequestedOrientation(9);
                orientationState.getClass();
                return;
            }
            return;
        }
        // Angles 0 to 45 and 315 to 359 mean portrait (1 is SCREEN_ORIENTATION_PORTRAIT). The
        // check on the stored value keeps the same orientation from being requested again on every
        // sensor event.
        if (orientationState.value != ScreenOrientation.PORTRAIT) {
            orientationState.value = ScreenOrientation.PORTRAIT;
            activity.setRequestedOrientation(1);
            orientationState.getClass();
        }
    }
}
