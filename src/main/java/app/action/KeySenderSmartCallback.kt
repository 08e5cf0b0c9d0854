package app.action

import android.content.Context

/** The screen a [CommandDispatcher] sends for: its context and where send errors go. */
interface KeySenderSmartCallback {
    fun getContext(): Context
    fun errorHandler(): ErrorHandler

    fun interface ErrorHandler {
        fun onError(error: Exception)
    }
}
