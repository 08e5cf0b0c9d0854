package ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravovik.remoteforsamsung.R

/**
 * Opens [url], or this app's page in the store app when it is null; falls back to the store's web
 * page when no app handles the link.
 */
fun openScreen(activity: Activity, url: String?) {
    val target = url ?: ("market://details?id=" + activity.packageName)
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
    } catch (e: ActivityNotFoundException) {
        val web = "https://play.google.com/store/apps/details?id=" + activity.packageName
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(web)))
    }
}

/**
 * Shows the latest-updates notes over [root] (dimming the screen behind when [dimBehind]), then
 * runs [onShown].
 */
fun updateRoot(root: View, dimBehind: Boolean, onShown: () -> Unit) {
    val dialog = app.dialogs.createInfoDialog(root.context, R.string.latest_updates_title, R.string.latest_updates_text, null, null, null)
    dialog.showIn(root as ConstraintLayout, dimBehind = dimBehind)
    onShown()
}
