/*
 * Builds and shows a choice list inside a coroutine: invokeSuspend sorts a copy of the items with
 * AppNameComparator and picks one of two title constants based on isWarning. It then builds the
 * dialog through AppUtils.buildTitledList, attaching an ItemPickHandler that shares the presenter,
 * action and completion callbacks, and passes the dialog to the presenter inside a PopDialogAction
 * before calling onDone. create and invoke copy the captured values into a fresh instance for each
 * run.
 */
package app.cast;

import app.sorting.AppNameComparator;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.util3.AppUtils;

import ui.dialog.choice.ChoiceListDialogView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

import app.connection2.PopDialogAction;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.connection3.RemoteViewModel;

public final class DialogLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Function1 onDone;
    public final RemoteViewModel presenter;
    public final boolean isWarning;
    public final ArrayList items;
    public final Function4 onAction;

    public DialogLauncher(boolean isWarning, ArrayList items, Context context, RemoteViewModel presenter, Function1 onDone, Function4 onAction, Continuation continuation) {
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
        // The incoming value is ignored; only the captured fields and the new continuation are
        // carried over.
        return new DialogLauncher(this.isWarning, this.items, this.context, this.presenter, this.onDone, this.onAction, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DialogLauncher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure; the body never suspends, so it runs
        // start to finish in one call.
        ResultKt.throwOnFailure(result);
        int i = !this.isWarning ? 2131886427 : 2131886685;
        // sortedWith returns a new list, so the caller's items keep their original order.
        Object sorted = CollectionsKt.sortedWith(this.items, new AppNameComparator(1));
        ArrayList arrayList = new ArrayList((Collection) sorted);
        RemoteViewModel presenter = this.presenter;
        Function4 onAction = this.onAction;
        Context context = this.context;
        Function1 onDone = this.onDone;
        ChoiceListDialogView dialog = AppUtils.buildTitledList(context, i, arrayList, new ItemPickHandler(presenter, onAction, context, onDone));
        androidx.recyclerview.widget.a.s(presenter, new PopDialogAction(dialog, true));
        // onDone gets null as soon as the dialog is handed off, without waiting for a pick;
        // ItemPickHandler holds the same callback.
        onDone.invoke(null);
        return Unit.INSTANCE;
    }
}
