package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of a collapsible list (a help-centre entry, a group of device details): the
 * title shown and the entries it expands to.
 */
public class HelpItemBase implements Parcelable {
    private String title;
    private List<Object> items;

    public HelpItemBase(String title, List<?> items) {
        this.title = title;
        // The list is copied, so later changes to the caller's list do not reach the group. A null
        // list becomes an empty one.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The entries the group expands to; none when made without. */
    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        // Unlike the constructor, this keeps the given list itself and may store null.
        this.items = items;
    }

    /** The text of the group's row. */
    public String getItemTitle() {
        // The result is never null, so a group without a title shows an empty row.
        return title != null ? title : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
