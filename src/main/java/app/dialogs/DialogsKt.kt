package app.dialogs

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.banner2.InfoDialog
import dialogs.createInfoDialogWithDefaults

/**
 * The dialog builders in the form Java-style callers use.
 */
object DialogsKt {
    /** [mask] marks the arguments the caller left at their defaults; every argument here is given. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createInfoDialogWithDefaults(
        context: Context,
        @StringRes title: Int,
        @DrawableRes icon: Int?,
        @StringRes btnText: Int?,
        onBtnClick: ((InfoDialog) -> Unit)?,
        mask: Int = 0
    ): InfoDialog = if (btnText != null) context.createInfoDialogWithDefaults(title, icon, null, btnText, onBtnClick)
        else context.createInfoDialogWithDefaults(title, icon, null, positiveCallback = onBtnClick)
}
