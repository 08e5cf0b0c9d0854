package app.ui.selection;

/** Binds the rows of a SelectableAdapter and takes their clicks. */
public interface ItemBinder {
    void bind(SelectionViewHolder holder, Object value, boolean isActive, boolean isLastItem);

    void onItemClick(Object value);
}
