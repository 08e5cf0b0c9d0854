/*
 * Pairs a DiscreteScrollView with the RemoteSelectView it serves, as a ViewCallback. It keeps both
 * references and declares no behaviour of its own.
 */
package app.remote;

import app.ui.ViewCallback;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class RemoteSelectBinder implements ViewCallback {
    public final DiscreteScrollView scrollView;
    public final RemoteSelectView view;

    public RemoteSelectBinder(DiscreteScrollView discreteScrollView, RemoteSelectView remoteSelectView) {
        this.scrollView = discreteScrollView;
        this.view = remoteSelectView;
    }
}
