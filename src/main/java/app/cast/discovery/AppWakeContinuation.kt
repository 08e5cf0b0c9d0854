/*
 * Opens the app list through the adapter's Samsung connector so the user can pick an app, with a
 * callback that discards any reported error.
 */
package app.cast.discovery

import app.cast.PickedListHandler
import app.connection3.RemoteViewModel
import app.connection3.SamsungConnector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds only the adapter whose connector and activity context are used.
 */
internal class AppWakeContinuation(private val adapter: RemoteViewModel) {

    /**
     * Show the list of available apps, ignoring any error.
     */
    suspend fun wake() {
        // Variant 3 selects the same fetchAppListOrOpenApps call that launch uses. Nothing happens
        // if the adapter has no activity context. Because that variant returns Unit rather than
        // the suspension marker, wake returns right after the fetch call. The list handler is
        // built with IGNORE_ERROR, so any error passed to its callback is dropped.
        AppFetchReference(
            arity = 3,
            receiver = adapter.connector,
            owner = SamsungConnector::class.java,
            name = "fetchAppListOrOpenApps",
            signature = "fetchAppListOrOpenApps(Landroid/content/Context;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            flags = 0,
            variant = 3
        ).let { fetch ->
            adapter.activityContext?.let { context ->
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    fetch.invoke(
                        context, PickedListHandler(
                            callback = ErrorIgnoringCallback.IGNORE_ERROR,
                            context = context,
                            adapter = adapter,
                            isForApps = true,
                            send = SendAppReference(
                                arity = 4,
                                receiver = adapter.connector,
                                owner = SamsungConnector::class.java,
                                name = "sendAppById",
                                signature = "sendAppById(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                flags = 0,
                                variant = 3
                            )
                        ),
                        continuation
                    )
                }
            }
        }
    }
}
