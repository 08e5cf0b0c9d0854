/*
 * Saved view state that adds an expanded flag on top of the superclass's saved state.
 */
package app.dragview;

import app.common.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

// Custom SavedState
public final class DragSavedState extends View.BaseSavedState {
    public boolean expanded;

    public DragSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The flag is written after the superclass's data as 1 for true or 0 for false, so a
        // reader must consume the superclass's fields first.
        out.writeInt(expanded ? 1 : 0);
    }

    public static final Parcelable.Creator<DragSavedState> CREATOR = new SavedStateCreator(9);

    public DragSavedState(Parcel in) {
        super(in);
    }
}
