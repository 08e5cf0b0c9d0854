package fragments;

import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * Gives the coroutine scope of the screen it belongs to, if there is one.
 */
public interface FragmentHolder {
    LifecycleCoroutineScope getScope();
}
