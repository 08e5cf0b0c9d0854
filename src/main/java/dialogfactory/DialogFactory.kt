package dialogfactory

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dialogs.createOptionsDialog
import app.ui.banner2.InfoDialog
import ui.dialog.ActionDialogView

/**
 * The dialog builders in the form some callers use.
 */
object DialogFactory {
    @JvmStatic
    fun createInfoDialog(
        context: Context, @StringRes title: Int, @StringRes text: Int?, @DrawableRes icon: Int?,
        @StringRes btnText: Int?, onBtnClick: ((InfoDialog) -> Unit)?
    ): InfoDialog = app.dialogs.createInfoDialog(context, title, text, icon, btnText, onBtnClick)

    /** A question with a confirm and a cancel button and, when [checkboxText] is given, a box to tick. */
    @JvmStatic
    fun create(
        context: Context,
        @StringRes title: Int,
        onConfirm: ((ActionDialogView) -> Unit)?,
        @StringRes confirmText: Int,
        onCancel: ((ActionDialogView) -> Unit)?,
        @StringRes cancelText: Int,
        @DrawableRes iconRes: Int?,
        @StringRes checkboxText: Int? = null
    ): ActionDialogView = createOptionsDialog(
        context, title = title, onPositiveBtnClick = onConfirm, positiveBtnText = confirmText,
        onNegativeBtnClick = onCancel, negativeBtnText = cancelText, icon = iconRes, checkboxText = checkboxText
    )
}
