// Stand-in for a view-callback helper of a media library (internal under this name, not in any served jar).
package app.ui;

import android.view.View;

public final class ViewCallbacks {
    private ViewCallbacks() {}

    /** Runs [action] on the view's thread. */
    public static void attach(View view, Runnable action) {
        view.post(action);
    }
}
