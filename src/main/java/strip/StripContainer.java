package strip;

import androidx.recyclerview.widget.RecyclerView;

import app.topstrip.ui.StripAdapter;

/** A view that shows strip items in a list. */
public interface StripContainer {
    StripAdapter getAdapter();

    /**
     * The list that shows the strip items. getAdapter gives their adapter.
     */
    RecyclerView getRecycleView();
}
