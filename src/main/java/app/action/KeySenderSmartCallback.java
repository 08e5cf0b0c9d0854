package app.action;

import android.content.Context;

/** The screen a CommandDispatcher sends for: its context and where send errors go. */
public interface KeySenderSmartCallback {
    Context getContext();

    /**
     * Receives the exception of a send that failed.
     */
    ErrorHandler errorHandler();

    interface ErrorHandler {
        void onError(Exception error);
    }
}
