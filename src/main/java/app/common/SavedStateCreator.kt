package app.common

import android.os.Parcel
import android.os.Parcelable
import app.dragview.DragSavedState

/**
 * Reads saved view states back from parcels; [kind] 9 is the drag view's state, whose expanded
 * flag follows the parent state as an int (1 for true).
 */
class SavedStateCreator(val kind: Int) : Parcelable.Creator<DragSavedState> {
    /**
     * The parent state is read before the flag int, so the order matters. [kind] is not checked.
     */
    override fun createFromParcel(source: Parcel): DragSavedState =
        DragSavedState(source).apply { expanded = source.readInt() == 1 }

    override fun newArray(size: Int): Array<DragSavedState?> = arrayOfNulls(size)
}
