package app.cast;

import sorting.ItemComparator;

import results.ResultUtils;

import base.Unit;

import collections.ListUtilsKt;

import dialogbuilders.DialogBuilder;

import dialogs.DialogModel;

import internal.SuspendLambda;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

import uievents.DialogEvent;

import async.CoroutineScope;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import functions.ActionCallback;
import functions.Function1;
import functions.Function2;

import presenters.Presenter;

/**
 * Builds a sorted list dialog from items, posts it through the presenter, then calls onDone.
 */
public final class DialogLauncher extends SuspendLambda implements Function2 {
    public final Context context;
    public final Function1 onDone;
    public final Presenter presenter;
    public final boolean isWarning;
    public final ArrayList items;
    public final ActionCallback onAction;

    public DialogLauncher(boolean isWarning, ArrayList items, Context context, Presenter presenter, Function1 onDone, ActionCallback onAction, Continuation continuation) {
        super(2, continuation);
        this.isWarning = isWarning;
        this.items = items;
        this.context = context;
        this.presenter = presenter;
        this.onDone = onDone;
        this.onAction = onAction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; the copy carries only the captured fields.
        return new DialogLauncher(this.isWarning, this.items, this.context, this.presenter, this.onDone, this.onAction, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DialogLauncher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // isWarning picks one of two resource ids for the dialog.
        int i = !this.isWarning ? 2131886427 : 2131886685;
        Object sorted = ListUtilsKt.sortWith(new ItemComparator(1), this.items);
        // The sorted result is copied into a new ArrayList, and that copy is what the dialog
        // receives.
        ArrayList arrayList = new ArrayList((Collection) sorted);
        Presenter presenter = this.presenter;
        ActionCallback onAction = this.onAction;
        Context context = this.context;
        Function1 onDone = this.onDone;
        DialogModel dialog = DialogBuilder.buildListDialog(context, i, arrayList, new ItemSelectionHandler(presenter, onAction, context, onDone));
        androidx.recyclerview.widget.UiEvents.post(presenter, new DialogEvent(dialog, true));
        // Called with null right after the event is posted, not after a choice. The selection
        // handler holds its own reference to onDone.
        onDone.invoke(null);
        return Unit.INSTANCE;
    }
}
