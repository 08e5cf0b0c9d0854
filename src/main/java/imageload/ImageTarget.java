/*
 * Declares loading a picked media item into an ImageView, a loading flag, and release.
 */
package imageload;

import android.widget.ImageView;

import app.cast.media.PickedMedia;

public interface ImageTarget {
    boolean isLoading();

    void loadInto(ImageView imageview, PickedMedia pickedMedia);

    void onReleased();
}
