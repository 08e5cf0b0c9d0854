/*
 * Turns an OpenAppIntent into calls on the Samsung connector of the current RemoteViewModel.
 * launch picks one of four paths: the app list, a named app, the input list, or a named input. The
 * list paths hand a PickedListHandler, holding a send reference, to the fetch call. The named
 * paths run CastSessionCoroutine on Dispatchers.IO with a fetch reference and a send reference.
 * The callback given to the constructor is passed down so the chosen path can report its outcome.
 */
package app.cast.discovery

import app.cast.CastSessionCoroutine
import app.cast.PickedListHandler
import app.connection3.RemoteViewModel
import app.connection3.SamsungConnector
import app.fallbacktext.OpenAppIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Bundles the controller whose adapter holder is read, the intent to carry out, and the callback
 * for the result.
 */
internal class AppLaunchContinuation(
    private val handler: SamsungDeviceController,
    private val command: OpenAppIntent,
    private val callback: (Exception?) -> Unit) {
    /**
     * Show the user the list of available apps if the app name is "apps",
     * otherwise open the named app.
     *
     * Without an app name, do the same for inputs ("inputs" or a named input).
     */
    suspend fun launch() {
        // With no adapter holder, launch returns quietly and the callback is not called.
        val provider = handler.adapterHolder?:return
        // The cast throws ClassCastException if the holder's adapter is not a RemoteViewModel.
        val adapter = provider.getAdapter() as RemoteViewModel
        val appName = command.appName
        // appName takes priority, and inputName is read only when appName is null. If both are
        // null, nothing is sent and the callback is not called.
        if (appName != null) {
            // The match ignores case, so "Apps" or "APPS" also shows the list.
            if (appName.lowercase() == "apps") {
                // Variant 0 selects the branch of AppFetchReference that calls
                // fetchAppListOrOpenApps.
                val fetch = AppFetchReference(
                    arity = 3,
                    receiver = adapter.connector,
                    owner = SamsungConnector::class.java,
                    name = "fetchAppListOrOpenApps",
                    signature = "fetchAppListOrOpenApps(Landroid/content/Context;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    flags = 0,
                    variant = 0
                )

                // Without an activity context nothing is fetched. The current continuation is
                // passed in, but variant 0 returns Unit rather than the suspension marker, so
                // launch carries on at once. The handler gets isForApps set to true and a
                // sendAppById reference.
                adapter.activityContext?.let { context ->
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        fetch.invoke(
                            context, PickedListHandler(
                                callback = callback,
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
                                    variant = 0
                                )
                            ),
                            continuation
                        )
                    }
                }
            } else {
                // For any other app name, CastSessionCoroutine is the block run on Dispatchers.IO,
                // given the name plus fetch and send references in variant 1. launch suspends
                // until that block completes.
                withContext(
                    Dispatchers.IO,
                    CastSessionCoroutine(
                        adapter = adapter,
                        fetch = AppFetchReference(
                            arity = 3,
                            receiver = adapter.connector,
                            owner = SamsungConnector::class.java,
                            name = "fetchAppListOrOpenApps",
                            signature = "fetchAppListOrOpenApps(Landroid/content/Context;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            flags = 0,
                            variant = 1
                        ),
                        callback = callback,
                        appName = appName, send = SendAppReference(
                            arity = 4,
                            receiver = adapter.connector,
                            owner = SamsungConnector::class.java,
                            name = "sendAppById",
                            signature = "sendAppById(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            flags = 0,
                            variant = 1
                        ),
                        null
                    )
                )
            }
        } else command.inputName?.let { inputName ->
            if (inputName.lowercase() == "inputs") {
                // fetchInputListOrOpenInputs takes no continuation, as its signature shows, so it
                // is called directly. Nothing is fetched if there is no activity context.
                adapter.connector.let { connection ->
                    SendInputReference(
                        arity = 4,
                        receiver = connection,
                        name = "sendInputById",
                        signature = "sendInputById(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V",
                        variant = 0
                    ).let { send ->
                        adapter.activityContext?.let { context ->
                            connection.fetchInputListOrOpenInputs(
                                context = context,
                                action = PickedListHandler(
                                    callback = callback,
                                    context = context,
                                    adapter = adapter,
                                    isForApps = false,
                                    send = send
                                )
                            )
                        }
                    }
                }
            } else {
                // Mirrors the named-app path with the input references. The input name goes into
                // the appName parameter of CastSessionCoroutine.
                adapter.connector.let { connection ->
                    withContext(
                        Dispatchers.IO,
                        CastSessionCoroutine(
                            adapter = adapter,
                            fetch = FetchInputsReference(
                                arity = 3,
                                receiver = connection,
                                name = "fetchInputListOrOpenInputs",
                                signature = "fetchInputListOrOpenInputs(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V",
                                variant = 0
                            ),
                            callback = callback,
                            appName = inputName,
                            send = SendInputReference(
                                arity = 4,
                                receiver = connection,
                                name = "sendInputById",
                                signature = "sendInputById(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V",
                                variant = 1
                            ),
                            null
                        )
                    )
                }
            }
        }
    }
}
