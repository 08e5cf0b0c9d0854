// Stand-in for androidx.viewbinding (AGP's view-binding runtime, not served on Maven Central).
package androidx.viewbinding;

import android.view.View;

/** A generated view binding: the root view of the layout it binds. */
public interface ViewBinding {
    View getRoot();
}
