/*
 * Static helper that sets an Outline's shape from a Path. @DoNotInline keeps the setPath call
 * inside its own method instead of letting it be inlined into callers.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineCompat {

    @DoNotInline
    public static void setPathToOutline(@NonNull Outline outline, @NonNull Path path) {
        outline.setPath(path);
    }
}
