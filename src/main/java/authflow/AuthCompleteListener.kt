package authflow

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.startup2.NoSigninHandler
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.startup.RootActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dialogs.createInfoDialogWithDefaults

/**
 * Completion of a task. Kind 0: the in-app review flow; [owner] is the optional callback that
 * gets the outcome. Kind 2: the anonymous sign-in of [owner], the start screen; success goes on
 * to the main screen, failure shows the no-sign-in dialog, whose button closes the app.
 */
class AuthCompleteListener<T>(private val owner: Any?, private val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                // A null owner means nobody gets the outcome; only success or failure is passed
                // on.
                @Suppress("UNCHECKED_CAST")
                (owner as ((Boolean) -> Unit)?)?.invoke(task.isSuccessful)
            }
            else -> {
                // Every kind other than 0 is treated as sign-in, so owner must be a RootActivity.
                val activity = owner as RootActivity
                if (task.isSuccessful) {
                    activity.navigateToMain()
                } else {
                    FirebaseCrashlytics.getInstance().log("RA: sign-in failed: ${task.exception?.message}")
                    // The dialog goes into the content view's first child, which must be a
                    // ConstraintLayout.
                    val content = activity.findViewById<ViewGroup>(android.R.id.content)
                    activity.createInfoDialogWithDefaults(
                        title = R.string.signin_failed,
                        mainImage = R.drawable.no_wifi,
                        bodyText = R.string.signin_failed_body,
                        buttonText = R.string.close_app,
                        positiveCallback = NoSigninHandler
                    ).showIn(content.getChildAt(0) as ConstraintLayout)
                }
            }
        }
    }
}
