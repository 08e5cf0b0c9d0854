package mail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the mail app with a message to write. */
object EmailUtils {
    @JvmStatic
    fun sendEmail(context: Context, addresses: Array<String>, subject: String, text: String) {
        // A bare "mailto:" with SENDTO offers only mail apps. The recipients travel in
        // EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, addresses)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        // When no mail app exists the call does nothing, and the user sees no message.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No mail app is installed.
        }
    }
}
