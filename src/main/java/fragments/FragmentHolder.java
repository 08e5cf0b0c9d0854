package fragments;

import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * Gives the coroutine scope of the screen it belongs to, if there is one.
 */
public interface FragmentHolder {
    /**
     * May be null when the screen has no lifecycle scope.
     */
    LifecycleCoroutineScope getScope();

    /** A device of the details list was picked (its id); nothing by default. */
    default void onDeviceChosen(String deviceId) {}
}
