/*
 * Declares one method that supplies an Android Context to callers.
 */
package imageload;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
