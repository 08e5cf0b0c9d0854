package app.ui.selection;

/**
 * Binds the rows of a SelectableAdapter and takes their clicks. A binder implements either
 * bind/onItemClick or bindItem/restoreLastDevice; each pair calls the other by default.
 */
public interface ItemBinder {
    default void bind(SelectionViewHolder holder, Object value, boolean isActive, boolean isLastItem) {
        bindItem(holder, value, isActive, isLastItem);
    }

    default void bindItem(SelectionViewHolder holder, Object value, boolean isActive, boolean isLastItem) {
    }

    default void onItemClick(Object value) {
        // A checked exception from restoreLastDevice is rethrown wrapped in a RuntimeException, so
        // callers of onItemClick need not declare it.
        try {
            restoreLastDevice(value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    default void restoreLastDevice(Object value) throws Exception {
    }
}
