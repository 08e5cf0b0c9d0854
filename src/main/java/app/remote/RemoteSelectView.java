/*
 * Contract that a remote-selection screen fulfils. It exposes its activity, the remotes scroll
 * list, the circle indicator, the help dialog parent and the question-mark view. It also lets
 * callers read and replace the current list position and adapter, and receives calls for remote
 * changes and help refreshes.
 */
package app.remote;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import me.relex.circleindicator.CircleIndicator2;

import app.remotelist.BaseView;
import app.clicks.ByteItemsAdapter;
import remotes.RemoteItem;

public interface RemoteSelectView extends BaseView {
    AppCompatActivity getActivity();

    int getCurrRVPosition();

    ConstraintLayout getHelpDialogParentView();

    ByteItemsAdapter getRemoteSelectAdapter();

    DiscreteScrollView getRemotesRV();

    CircleIndicator2 getScrollIndicator();

    View getTvQuestionMark();

    void onRemoteChanged(RemoteItem remoteItem);

    void refreshHelpDialog();

    void setCurrRVPosition(int position);

    void setRemoteSelectAdapter(ByteItemsAdapter remoteSelectAdapter);
}
