/*
 * Bundles several two-argument callbacks into one function object, and the functionId given at
 * construction picks which one runs. Branch 0 copies a tapped bank item into the first placeholder
 * of the top strip. Branch 1 handles a tap on a top strip item. Branches 2 to 4 filter or rewrite
 * key actions for a CommandDispatcher. Any other id reports or clears a send error. Each branch
 * casts its receiver and arguments to the types it expects, so wrong types throw
 * ClassCastException. Branches without a value of their own return Unit cast to R.
 */
package app.strip

import androidx.lifecycle.lifecycleScope
import app.action.AppAction
import app.action.AppFromKey
import app.action.CommandDispatcher
import app.action.GenericKeyAction
import app.action.InputAction
import app.action.InputFromKey
import app.action.KeyAction
import app.action.KeySenderSmartCallback
import command.CommandType as ButtonType
import app.remote.core.RemoteCore
import app.topstrip.ui.CustomActionType
import app.topstrip.ui.CustomStripAction
import app.topstrip.ui.IdentifiedStripItem
import app.topstrip.ui.PlaceholderStripItem
import app.topstrip.ui.StripActionKind
import app.topstrip.ui.StripItem
import app.topstrip.ui.StripViewHolder
import app.topstrip.ui2.TouchPadListener as TopStripController
import app.util.animateClick
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforsamsung.topstrip.top.TopStripView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StripActionFunction<P1, P2, R>(private val functionId: Int, private val receiver: Any)  : (P1, P2) -> R {

    /** The form of a function reference to [name] of [receiver]; [functionId] picks the branch. */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, functionId: Int) :
        this(functionId, receiver)

    override fun invoke(p1: P1, p2: P2): R {
        when (functionId) {
            0 -> {
                val item = p1 as StripItem

                val idx = p2 as Int
                val root = receiver as CollectionStripView

                // Without a delegate, or when the delegate's callback is null, branch 0 only logs
                // the item.
                val core = root.collectionDelegate
                if (core != null) {
                    // Throws unless the tapped item carries an id, and after this cast item.itemId
                    // can be read below.
                    item as IdentifiedStripItem
                    val topStrip = (core as RemoteCore).callback
                    if (topStrip != null) {
                        topStrip as TopStripView
                        var successIdx: Int? = null

                        // replace local
                        val currItems = topStrip.listAdapter.items

                        // check if there's a placeholder strip item
                        val idx = currItems.indexOfFirst { sItem ->
                            sItem is PlaceholderStripItem
                        }

                        // update the item
                        if (idx != -1) {
                            // Only the first placeholder is filled. For example, with [A,
                            // placeholder, placeholder], index 1 is replaced and index 2 stays a
                            // placeholder. With no placeholder, idx is -1, successIdx stays null
                            // and the steps below are skipped.
                            currItems[idx] = item as StripItem
                            // Rebinds only the changed row instead of the whole list.
                            topStrip.listAdapter.notifyItemChanged(idx)
                            successIdx = idx
                        }


                        if (successIdx != null) {
                            val shownIdx: Int = successIdx
                            // shownIdx is a non-null copy captured by the delayed lambda, which
                            // calls applyRecycleView 100 ms later.
                            topStrip.recycleView.postDelayed({
                                topStrip.applyRecycleView(shownIdx)
                            }, 100)

                            // A missing group skips the bank refresh, but edit mode is still left
                            // below.
                            val titleItem = root.idToGroupMap[item.itemId]
                            if (titleItem != null) {
                                val updateAction = StripItemUpdateAction(
                                    root,
                                    item,
                                    titleItem,
                                    1
                                )

                                val itemsRV = root.binding.itemsRV
                                // This removes every scroll listener, not only scrollListener.
                                // Scrolls caused by the update and by scrollBy therefore do not
                                // add to currRVYScroll, which keeps the offset recorded before the
                                // tap.
                                itemsRV.clearOnScrollListeners()

                                // update Collection strip
                                updateAction.invoke()

                                // go back to where we were before
                                itemsRV.scrollBy(0, root.currRVYScroll)
                                // Only scrollListener is added back, so any other listener that
                                // was registered stays removed.
                                itemsRV.addOnScrollListener(root.scrollListener)
                            }

                            // leave edit mode
                            topStrip.exitEditMode()
                            // Reached only when a placeholder was filled.
                            println("Saved!")
                        }

                    }
                }
                // Logged on every pass through branch 0, whether or not an item was placed.
                println("Item click: $item")
            }

            // Branch 1: a placeholder tap always enters edit mode, and any other item reacts only
            // outside edit mode.
            1 -> {
                val item = p1 as StripItem
                val position = p2 as Int
                val root = receiver as TopStripView

                if (item is PlaceholderStripItem){
                    // enter edit mode
                    root.enterEditMode()

                } else if(!root.inEditMode) {
                    if (item is IdentifiedStripItem) {
                    // Returns null when the row at position is not laid out; then there is no
                    // animation and no action is sent.
                    val vh = root.binding.itemsRV.findViewHolderForAdapterPosition(position) as? StripViewHolder
                        if (vh != null) {
                            // The click animation starts and the action below is sent right away,
                            // without waiting for the animation to end.
                            vh.binding.root.animateClick { vh.dummy() }

                            // send item click action
                            val callback = root.callback
                            if (callback != null) {
                                val buttonClickListener = (callback as RemoteCore).buttonClickListener
                                if (buttonClickListener != null) {
                                    val controller = buttonClickListener as TopStripController
                                    // Each plain kind maps to its own action type built from
                                    // itemId, and each is sent as a normal button with a null
                                    // third argument. When the call on controller yields null, ?.
                                    // skips the send.
                                    when (val owner = item.owner) {
                                        StripActionKind.KEY -> androidx.recyclerview.widget.a.a(controller)?.sendAction(
                                            GenericKeyAction(item.itemId),
                                            ButtonType.NORMAL_BUTTON,
                                            null
                                        )

                                        StripActionKind.APP -> androidx.recyclerview.widget.a.a(controller)?.sendAction(
                                            AppAction(item.itemId),
                                            ButtonType.NORMAL_BUTTON,
                                            null
                                        )

                                        StripActionKind.INPUT -> androidx.recyclerview.widget.a.a(controller)?.sendAction(
                                            InputAction(item.itemId),
                                            ButtonType.NORMAL_BUTTON,
                                            null
                                        )

                                        is CustomStripAction -> when (owner.type) {
                                            CustomActionType.DISCONNECT -> {
                                                // If the result is not a
                                                // SmartOnlineContainerActivity, the branch returns
                                                // at once and skips the log below.
                                                val activity = androidx.recyclerview.widget.a.a(controller) as? SmartOnlineContainerActivity
                                                    ?: return Unit as R
                                                // disconnect runs on the main dispatcher within the
                                                // activity's lifecycleScope.
                                                activity.lifecycleScope.launch(Dispatchers.Main) {
                                                    activity.disconnect()
                                                }
                                            }

                                            else -> {}
                                        }
                                    }

                                    println("Clicked on item ${item.itemId}")
                                }
                            }
                        }


                    }
                    }
                }

            // Branch 2 returns the key action unchanged; p1 is only checked by its cast.
            2 -> {
                p1 as CommandDispatcher
                return (p2 as KeyAction) as R
            }
            // Branch 3 ignores the exception and always re-enables sending.
            3 -> {
                p1 as CommandDispatcher
                p2 as Exception?
                p1.sendingEnabled = true
            }
            // Branch 4 rewrites generic key actions by key name. For example, "app_x" with an app
            // launcher present becomes AppFromKey("app_x"), and without one it stays generic.
            // Non-generic actions pass through unchanged.
            4 -> {

                p1 as CommandDispatcher
                p2 as KeyAction

                var action = p2 as KeyAction
                if(action is GenericKeyAction) {
                    val keySm = (action).hexKeyName
                    // The prefixes are tested in order, "app_" before "input_", and a name
                    // matching neither stays as it is.
                    if(keySm.startsWith("app_")){
                        // a smart app from generic action
                        val appAdapter = CommandDispatcher.getAppLauncher()
                        if(appAdapter == null){
                            println("NOTICE: an app button has been clicked but the adapter doesn't implement AppsAdapter. Sending the button normally!")

                        } else {
                            action = AppFromKey(keySm)
                        }
                    } else if(keySm.startsWith("input_")){
                        // an input from generic action
                        val inputAdapter = CommandDispatcher.getInputController()
                        if(inputAdapter == null){
                            println("NOTICE: an input button has been clicked but the adapter doesn't implement InputAdapter. Sending the button normally!")

                        } else {
                            action = InputFromKey(keySm)
                        }

                    } else if(keySm == "tv_src"){
                        // an input from generic action
                        val inputAdapter = CommandDispatcher.getInputController()
                        if(inputAdapter == null){
                            println("NOTICE: an input button has been clicked but the adapter doesn't implement InputAdapter. Sending the button normally!")

                        } else {
                            action = InputFromKey("input_src")
                        }
                    }
                }
                // This is the original action or its replacement, never null.
                return action as R
            }
            else -> {
                // Reached by any id above 4 or below 0. On an error the message is logged and
                // passed to the host's error handler, and sending stays disabled. With no error,
                // sending is re-enabled.
                p1 as CommandDispatcher
                p2 as Exception?

                if (p2 != null) {
                    val m = "SKSH: " + "err: " + p2.localizedMessage
                    FirebaseCrashlytics.getInstance().log(m)
                    (p1.host as KeySenderSmartCallback).errorHandler().onError(p2)

                } else {
                    p1.sendingEnabled = true
                }
            }
        }
        // Unit cast to R for branches that return nothing of their own.
        return Unit as R
    }
}
