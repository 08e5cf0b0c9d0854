/*
 * Maps remote-control input to named key commands sent through a RemoteViewModel. Each key handler
 * gets the view model from the adapter owner and wraps its sendKey in a SendAppReference. It then
 * calls that reference with the context, a key name, the caller's callback and the continuation.
 * If sendKey suspends, the suspended marker goes back to the caller; otherwise the handler returns
 * Unit. Unmapped input calls the callback with null in onButtonPressed and onMultiSwipe, while
 * onSwipe leaves it alone.
 */
package app.cast.discovery;

import android.content.Context;

import app.action.ActionContinuation;
import app.connection3.RemoteViewModel;
import app.controls.KeyActions;
import input.SwipeDirection;
import app.adapter.AdapterOwner;
import app.hints.GestureHint;
import app.keys.KeyNames;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class RemoteKeyHandler implements KeyActions {
    /**
     * May be null. Each key handler then returns Unit without sending a key or calling the
     * callback.
     */
    public final AdapterOwner adapter;

    public RemoteKeyHandler(AdapterOwner adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object onButtonPressed(Context context, int buttonId, Function1 action, ActionContinuation $completion) {
        AdapterOwner adapter = this.adapter;
        if (adapter != null) {
            // The cast expects the adapter to be a RemoteViewModel, and any other type throws
            // ClassCastException here.
            RemoteViewModel viewModel = (RemoteViewModel) adapter.getAdapter();
            // The reference binds sendKey to this view model. Invoking it with four arguments
            // calls viewModel.sendKey(context, key, action, continuation).
            final SendAppReference kFunction = new SendAppReference(4, viewModel, RemoteViewModel.class, "sendKey", "sendKey(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 7);
            Object obj;
            // Button ids 1, 2 and 3 map to select, back and home. For example, buttonId 3 sends
            // general_home, and Unit is returned if sendKey completes without suspending.
            switch (buttonId) {
                case 1: {
                    obj = kFunction.invoke(context, "navigation_select", action, $completion);
                    // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends and
                    // is resumed later through $completion. Returning Unit here would let it
                    // continue before the key is sent.
                    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return obj;
                    }
                    break;
                }
                case 2: {
                    obj = kFunction.invoke(context, "general_back", action, $completion);
                    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return obj;
                    }
                    break;
                }
                case 3: {
                    obj = kFunction.invoke(context, "general_home", action, $completion);
                    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return obj;
                    }
                    break;
                }
                default: {
                    // Unknown ids send no key, but the caller's callback still runs, with null.
                    action.invoke(null);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public ArrayList getGestureHints() {
        // Builds a new list of six GestureHint values on every call, each from three fixed
        // resource ids. The list does not depend on the adapter.
        return CollectionsKt.arrayListOf(new GestureHint[]{new GestureHint(2131886439, 2131886438, 2131231283), new GestureHint(2131886441, 2131886440, 2131231280), new GestureHint(2131886435, 2131886433, 2131231281), new GestureHint(2131886437, 2131886436, 2131231282), new GestureHint(2131886432, 2131886431, 2131231278), new GestureHint(2131886435, 2131886434, 2131231277)});
    }

    @Override
    public Object onSwipe(Context context, SwipeDirection direction, Function1 action, ActionContinuation $completion) {
        AdapterOwner adapter = this.adapter;
        if (adapter != null) {
            RemoteViewModel viewModel = (RemoteViewModel) adapter.getAdapter();
            final SendAppReference kFunction = new SendAppReference(4, viewModel, RemoteViewModel.class, "sendKey", "sendKey(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4);
            Object obj;
            // Ordinals 0 to 3 map to up, down, left and right. This follows the declaration order
            // of SwipeDirection, so reordering that enum changes which key a swipe sends.
            switch (direction.ordinal()) {
                case 0: {
                    obj = kFunction.invoke(context, "navigation_up", action, $completion);
                    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return obj;
                    }
                    break;
                }
                case 1: {
                    obj = kFunction.invoke(context, "navigation_down", action, $completion);
                    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return obj;
                    }
                    break;
                }
                case 2: {
                    obj = kFunction.invoke(context, "navigation_left", action, $completion);
                    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return obj;
                    }
                    break;
                }
                case 3: {
                    obj = kFunction.invoke(context, "navigation_right", action, $completion);
                    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return obj;
                    }
                    break;
                }
                default: {
                    // Other ordinals send nothing and, unlike onButtonPressed, leave the callback
                    // uncalled.
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object onMultiSwipe(Context context, int buttonId, SwipeDirection direction, Function1 action, ActionContinuation $completion) {
        AdapterOwner adapter = this.adapter;
        if (adapter != null) {
            RemoteViewModel viewModel = (RemoteViewModel) adapter.getAdapter();
            final SendAppReference kFunction = new SendAppReference(4, viewModel, RemoteViewModel.class, "sendKey", "sendKey(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 6);
            Object obj;
            // Only button 2 reacts to a multi-swipe. Ordinal 0 sends volume down and ordinal 1
            // volume up, each name passed through KeyNames.resolve first. For example, button 2
            // with ordinal 1 sends the resolved form of volume_vol_up.
            if (buttonId == 2) {
                switch (direction.ordinal()) {
                    case 0: {
                        obj = kFunction.invoke(context, KeyNames.resolve("volume_vol_down"), action, $completion);
                        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return obj;
                        }
                        break;
                    }
                    case 1: {
                        obj = kFunction.invoke(context, KeyNames.resolve("volume_vol_up"), action, $completion);
                        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return obj;
                        }
                        break;
                    }
                    default: {
                        action.invoke(null);
                        break;
                    }
                }
            } else {
                // Any other button sends no key but still calls the callback with null.
                action.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object onBack(Context context, Function1 action, ActionContinuation $completion) {
        AdapterOwner adapter = this.adapter;
        if (adapter != null) {
            RemoteViewModel viewModel = (RemoteViewModel) adapter.getAdapter();
            // Back always sends general_back, the same key as button id 2 in onButtonPressed. No
            // key-based branch applies here.
            Object obj = new SendAppReference(4, viewModel, RemoteViewModel.class, "sendKey", "sendKey(Landroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 5).invoke(context, "general_back", action, $completion);
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        return Unit.INSTANCE;
    }
}
