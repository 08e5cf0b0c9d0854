/*
 * Builds and fills the app's dialog views: an action dialog with positive and negative buttons, a
 * nickname prompt, an info dialog with an optional button, and a progress dialog. Each builder
 * creates the view and writes texts into its binding through e_2.a or setText. It shows or hides
 * optional parts according to which arguments are non-null. It loads icons with Glide and stores
 * click callbacks in the dialog's userOn fields. Each builder returns the configured dialog.
 */
@file:JvmName("Dialogs")

package app.dialogs

import M4.fromHtml
import ui.dialog.ActionDialogView
import ui.dialog.ProgressDialogView
import app.ui.banner2.InfoDialog
import app.dialogs.DialogCallback as UnaryAction

import android.content.Context

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R

/**
 * icon and positiveBtnText have no defaults and come after defaulted parameters, so callers that
 * skip any of those defaults must name them.
 */
fun createOptionsDialog(
    context: Context, @StringRes title: Int? = null, title2: String? = null, @StringRes message: Int? = null, onPositiveBtnClick: UnaryAction<ActionDialogView>? = null, @StringRes positiveBtnText: Int, onNegativeBtnClick: UnaryAction<ActionDialogView>? = null, @StringRes negativeBtnText: Int = R.string.nevermind, icon: Int?, @StringRes checkboxText: Int? = null
): ActionDialogView = ActionDialogView(context).apply {
    // title takes precedence over title2; the title view is hidden only when both are null, and
    // title2 is the only case that also passes an explicit black color.
    if (title != null) {
        e_2.a(binding.titleTV, title, null, null, 0, 0, 0, 126)
        binding.titleTV.visible()
    } else if (title2 != null) {
        e_2.a(binding.titleTV, null, title2, null, ContextCompat.getColor(context, R.color.black), 0, 0, 109)
        binding.titleTV.visible()
    } else binding.titleTV.gone()

    // A null message hides the subtitle; otherwise it is made visible before its text is set.
    if (message == null) binding.subtitleTV.gone()
    else {
        binding.subtitleTV.visible()
        e_2.a(binding.subtitleTV, message, null, null, ContextCompat.getColor(context, R.color.black), 0, 0, 110)
    }

    // icon must be non-null despite its nullable type, because icon!! throws NullPointerException
    // before Glide is reached.
    Glide.with(context).load(icon!!).into(binding.iconIV)

    // When checkboxText is null the whole checkbox container is hidden, not just the checkbox.
    if (checkboxText != null) {
        e_2.a(binding.checkbox, checkboxText, null, null, ContextCompat.getColor(context, R.color.black), 0, 0, 110)
        binding.checkboxContainer.visible()
    } else binding.checkboxContainer.gone()

    binding.positiveBtnTV.setText(positiveBtnText)
    binding.negativeBtnTV.setText(negativeBtnText)

    // Callbacks are stored as given, so a null argument leaves that button's user handler null.
    userOnPositiveBtnClick = onPositiveBtnClick
    userOnNegativeBtnClick = onNegativeBtnClick
}

/**
 * Creates a nickname dialog
 * @param context context
 * @param isEdit selects the texts and icon of the dialog; when false the title ends with a question mark
 * @param deviceName the name shown in the title; the saved device's nickname is used when null
 */
fun createNicknameDialog(context: Context, isEdit: Boolean, deviceName: String?, onPositiveBtnClick: UnaryAction<ActionDialogView>?): ActionDialogView {
    val dialog: ActionDialogView
    val title: Int
    val iconRes: Int
    val message: Int
    val endChar: String

    if (!isEdit) {
        title = R.string.name_this_fire_to_connect
        iconRes = R.drawable.powerer_round
        message = R.string.text_can_set_nick_on_any_time
        endChar = "?"
    } else {
        title = R.string.want_to_remove_nick
        iconRes = R.drawable.detached_round
        message = R.string.text_can_set_nick_on_any_time_2
        endChar = "" // no question mark
    }

    dialog = ActionDialogView(context)

    val titleText = context.getString(title)
    // An explicit deviceName wins; otherwise the saved device's nickname is used, and if both are
    // null the title gets no bracketed line.
    val nickname = deviceName ?: App.savedDevice?.nickname
    // endChar is appended after the whole title, so with title text T and nickname N a new-name
    // dialog reads "T\n[N]?" and an edit dialog reads "T\n[N]".
    e_2.a(
        dialog.binding.titleTV,
        null,
        (if (nickname != null) "$titleText\n[$nickname]" else titleText) + endChar,
        null, 0, 0, 0, 125
    )

    dialog.binding.subtitleTV.gone()
    Glide.with(dialog.binding.root.context).load(iconRes).into(dialog.binding.iconIV)

    // Only the positive callback is set here; the negative button gets a fixed label and no user
    // handler.
    dialog.binding.negativeBtnTV.setText(R.string.nevermind)
    // The message resource, passed through fromHtml, becomes the positive button's text, and the
    // subtitle stays hidden.
    dialog.binding.positiveBtnTV.text = context.getString(message).fromHtml()
    dialog.userOnPositiveBtnClick = onPositiveBtnClick
    return dialog
}

/**
 * Creates an info-dialog
 * @param title the dialog title
 * @param text optional text description
 * @param optinalIcon optional icon
 * @param btnText the button-text if there are buttons to be shown
 * @param onBtnClick the button-logic if there are buttons to be shown
 */
fun createInfoDialog(context: Context, title: Int, text: Int?, optinalIcon: Int?, btnText: Int?, onBtnClick: UnaryAction<InfoDialog>?): InfoDialog {
    val dialog = InfoDialog(context)
    e_2.a(dialog.binding.titleTV, title, null, null, ContextCompat.getColor(context, R.color.black), 0, 0, 110)
    if (text != null) {
        e_2.a(dialog.binding.subtitleTv, text, null, null, ContextCompat.getColor(context, R.color.black), 0, 0, 110)
        dialog.binding.subtitleTv.visible()
    } else dialog.binding.subtitleTv.gone()
    if (optinalIcon != null) {
        Glide.with(context).load(optinalIcon).into(dialog.binding.optionalIV)
        dialog.binding.optionalIV.visible()
    } else dialog.binding.optionalIV.gone()
    // The button is shown only when both the callback and its text are given; either one alone
    // leaves it hidden and the callback unset.
    if (onBtnClick != null && btnText != null) {
        dialog.userOnBtnClick = onBtnClick
        dialog.binding.btn.visible()
        dialog.binding.btnTV.setText(btnText)
    } else dialog.binding.btn.gone()
    return dialog
}

/**
 * Passes null text, so the subtitle is hidden, and with btnText and onBtnClick left at their null
 * defaults the button is hidden too.
 */
fun createInfoDialog(context: Context, title: Int, optinalIcon: Int?, btnText: Int? = null, onBtnClick: UnaryAction<InfoDialog>? = null): InfoDialog {
    return createInfoDialog(context, title, null, optinalIcon, btnText, onBtnClick)
}

fun createStatusDialog(context: Context, title: Int?): ProgressDialogView {
    val dialog = ProgressDialogView(context)
    // title may be null and is passed on as is; the subtitle line is always hidden, so only
    // statusTv carries text.
    e_2.a(dialog.binding.statusTv, title, null, null, ContextCompat.getColor(context, R.color.black), 0, 0, 110)
    dialog.binding.statusSubtitleTv.gone()
    return dialog
}
