package dialogs

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dialogs.createInfoDialog
import app.ui.banner2.InfoDialog
import com.bravovik.remoteforsamsung.R

/**
 * An info dialog whose button, when a callback is given, reads "OK" unless [buttonText] says
 * otherwise.
 */
fun Context.createInfoDialogWithDefaults(
    @StringRes title: Int,
    @DrawableRes mainImage: Int?,
    @StringRes bodyText: Int? = null,
    @StringRes buttonText: Int = R.string.ok,
    positiveCallback: ((InfoDialog) -> Unit)? = null
): InfoDialog = createInfoDialog(this, title, bodyText, mainImage, buttonText, positiveCallback)
