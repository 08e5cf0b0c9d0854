/*
 * Shows a list of groups in a RecyclerView, where each group row may be followed by child rows.
 * The constructor copies the groups into one SectionIndex together with a parallel array of
 * expanded flags that all start false. It then wraps that index in a second SectionIndex that also
 * holds this adapter. Item counts, view types and bind positions all come from the group index,
 * which maps each adapter position to a group, a child slot and a view type. Subclasses create and
 * bind both kinds of holder, and group holders report their clicks back to this adapter.
 */
package app.adapters;

import helpers.SectionIndex;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.HelpItemBase;
import model.ItemPosition;
import holders.ItemViewHolder;
import holders.SectionViewHolder;

import listeners.GroupExpandListener;
import listeners.OnGroupClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedAdapterBase extends RecyclerView.Adapter implements OnGroupClickListener, GroupExpandListener {
    public final SectionIndex groups;
    public final SectionIndex adapterHelper;

    public SectionedAdapterBase(List list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; the
        // flag array has one entry per group at the same index.
        SectionIndex sectionIndex = new SectionIndex(15, false);
        sectionIndex.first = new ArrayList(list);
        sectionIndex.second = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ((boolean[]) sectionIndex.second)[i] = false;
        }
        this.groups = sectionIndex;
        // The second index keeps the group index and this adapter, so it can reach both of them.
        SectionIndex sectionIndex2 = new SectionIndex(14, false);
        sectionIndex2.second = sectionIndex;
        sectionIndex2.first = this;
        this.adapterHelper = sectionIndex2;
    }

    @Override
    public final int getItemCount() {
        int itemCount = 0;
        // The total is the sum of each group's row count, and it is zero when there are no groups.
        for (int i = 0; i < ((ArrayList) this.groups.first).size(); i++) {
            itemCount += this.groups.rowCount(i);
        }
        return itemCount;
    }

    public int getItemViewType(int i) {
        return this.groups.positionAt(i).viewType;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemPosition itemPosition = this.groups.positionAt(i);
        HelpItemBase item = (HelpItemBase) ((ArrayList) this.groups.first).get(itemPosition.groupIndex);
        switch (itemPosition.viewType) {
            case 1:
                // Child rows get the child slot first and the group index second.
                bindChildViewHolder((SectionViewHolder) viewHolder, item, itemPosition.childIndex, itemPosition.groupIndex);
                return;
            case 2:
                ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
                bindGroupViewHolder(itemHolder, i, item);
                SectionIndex sectionIndex = this.adapterHelper;
                // Expanded flags are kept in parallel to the group list.
                if (((boolean[]) ((SectionIndex) sectionIndex.second).second)[((ArrayList) ((SectionIndex) sectionIndex.second).first).indexOf(item)]) {
                    itemHolder.getClass();
                    return;
                } else {
                    itemHolder.getClass();
                    return;
                }
            default:
                return;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                return createChildViewHolder(viewGroup, i);
            case 2:
                ItemViewHolder itemHolder = createGroupViewHolder(viewGroup);
                // Group holders send their clicks to this adapter, which implements
                // OnGroupClickListener.
                itemHolder.listener = this;
                return itemHolder;
            default:
                // Only types 1 and 2 exist, so any other value from getItemViewType fails here.
                throw new IllegalArgumentException("viewType is not valid");
        }
    }

    public abstract void bindChildViewHolder(SectionViewHolder holder, HelpItemBase item, int i, int i2);

    public abstract void bindGroupViewHolder(ItemViewHolder holder, int i, HelpItemBase item);

    public abstract SectionViewHolder createChildViewHolder(ViewGroup viewGroup, int i);

    public abstract ItemViewHolder createGroupViewHolder(ViewGroup viewGroup);

    /** The groups and their expanded flags. */
    public final SectionIndex getSectionIndex() {
        return this.groups;
    }

    /**
     * Returns the same index as getSectionIndex.
     */
    public final SectionIndex getSectionCache() {
        return this.groups;
    }

    /** Opens and closes groups, telling this adapter. */
    public final SectionIndex getSectionController() {
        return this.adapterHelper;
    }
}
