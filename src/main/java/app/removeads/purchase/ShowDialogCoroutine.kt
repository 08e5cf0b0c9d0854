package app.removeads.purchase

import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity

import app.dialog.BaseDialogLayout
import dialogfactory.DialogFactory

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that shows the remove-ads info dialog over the activity's root view. */
fun showDialogCoroutine(activity: RemoveAdsActivity): suspend CoroutineScope.() -> Unit = {
    val dialog = DialogFactory.createInfoDialog(
        activity,
        2131886654,
        2131886715,
        2131231265,
        2131886673,
        IgnoreResultLambda,
    )
    BaseDialogLayout.showIn(
        dialog,
        activity.binding.root,
        true,
        false,
        null,
        12,
    )
}
